/*
 * DateValue subclass that adds a static factory building a CalendarDate from a Calendar.
 */
package ch.talterio.jfw.util.date;

import java.util.Calendar;

/**
 * The calendar date under the names of the search (a DateValue, with its comparisons).
 */
public class CalendarDate extends DateValue {

    private static final long serialVersionUID = 1L;

    public CalendarDate() {
        super();
    }

    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }

    /**
     * Copies the year, month and day of month exactly as the Calendar reports them, with no change
     * to the month base; a null Calendar gives null rather than an exception.
     */
    public static CalendarDate of(Calendar calendar) {
        return calendar == null ? null
                : new CalendarDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

}
