/*
 * A date type built on the type.date DateValue that adds a copy from any Calendar, keeping only
 * year, month and day, and a static form of isBefore.
 */
package ch.talterio.jfw.types.dates;

import java.util.Calendar;

/**
 * The calendar date under the names of the tax-model fields: a DateValue, as the 005 income page
 * takes the date of a row.
 */
public class CalendarDate extends ch.talterio.jfw.type.date.DateValue {

    private static final long serialVersionUID = 1L;

    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }

    public static CalendarDate of(Calendar calendar) {
        // Null gives null rather than a date.
        return calendar == null ? null
                : new CalendarDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    /** Whether day a lies before day b. */
    public static boolean isBefore(CalendarDate a, CalendarDate b) {
        // Both dates must be non-null.
        return a.isBefore(b);
    }

}
