/*
 * CalendarDate subclass with its own factory from a Calendar and a year comparison, built on that
 * factory, that guards against null.
 */
package ch.talterio.jfw.util.date;

import java.util.Calendar;

/**
 * The calendar date under the name of the 003 tax-value controller, with its comparisons as static
 * helpers that take no date (null) as false.
 */
public class SimpleDate extends CalendarDate {

    private static final long serialVersionUID = 1L;

    public SimpleDate() {
        super();
    }

    public SimpleDate(int year, int month, int day) {
        super(year, month, day);
    }

    /**
     * Hides CalendarDate.of, so a call to SimpleDate.of returns a SimpleDate; it copies the year,
     * month and day of month as the Calendar reports them, and gives null for null.
     */
    public static SimpleDate of(Calendar calendar) {
        return calendar == null ? null
                : new SimpleDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    /**
     * The result is false when either date is null; otherwise the first date is converted and its
     * year is compared with that of the second.
     */
    public static boolean isSameYear(Calendar date, Calendar other) {
        return date != null && other != null && of(date).isSameYear(other);
    }

}
