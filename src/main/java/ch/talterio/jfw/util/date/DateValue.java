/*
 * Extends the types DateValue with static Calendar comparisons that check for null before they
 * convert the first date with the inherited of and hand over to the instance comparison.
 */
package ch.talterio.jfw.util.date;

import java.util.Calendar;

/**
 * A date of the tax model under the name the 005 pages use: the real date
 * {@link ch.talterio.jfw.types.date.CalendarDate}, with the comparisons as static helpers that
 * take no date (null) as false.
 */
public class DateValue extends ch.talterio.jfw.types.date.DateValue {

    private static final long serialVersionUID = 1L;

    public DateValue() {
        super();
    }

    public DateValue(int year, int month, int day) {
        super(year, month, day);
    }

    /**
     * The result is false when either date is null; otherwise the first date is converted and
     * compared with the second.
     */
    public static boolean isBefore(Calendar date, Calendar other) {
        return date != null && other != null && of(date).isBefore(other);
    }

    public static boolean isNotAfter(Calendar date, Calendar other) {
        return date != null && other != null && of(date).isNotAfter(other);
    }

    /**
     * Unlike the two comparisons above, this one checks only the first date for null; the second
     * date goes to isSameDay as it is.
     */
    public static boolean isSameDay(Calendar date, Calendar other) {
        return date != null && of(date).isSameDay(other);
    }

}
