/*
 * Adds nothing to CalendarDate: the no-argument constructor gives today at midnight, the Date one
 * that day at midnight, the year-month-day one that day with a zero-based month.
 */
package ch.talterio.jfw.types.date;

import java.util.Date;

/**
 * A date value of the tax model; the name the Kursliste contract and 005 use for CalendarDate.
 */
public class DateValue extends CalendarDate {

    private static final long serialVersionUID = 1L;

    public DateValue() {
        super();
    }

    public DateValue(int year, int month, int day) {
        super(year, month, day);
    }

    public DateValue(Date date) {
        super(date);
    }

}
