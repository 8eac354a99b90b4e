package ch.talterio.jfw.util.date;

import java.util.Date;

/**
 * A date value under the name of the 005 tax-value controller (jfw.types.date.DateValue), with the
 * comparisons of two dates it calls on the class.
 */
public class DateValue extends ch.talterio.jfw.types.date.DateValue {

    private static final long serialVersionUID = 1L;

    public DateValue(int year, int month, int day) {
        super(year, month, day);
    }

    public DateValue(Date date) {
        super(date);
    }

    public static boolean isBefore(DateValue a, DateValue b) {
        return a.isBefore(b);
    }

    public static boolean isNotAfter(DateValue a, DateValue b) {
        return a.isNotAfter(b);
    }

    public static boolean isSameDay(DateValue a, DateValue b) {
        return a.isSameDay(b);
    }

}
