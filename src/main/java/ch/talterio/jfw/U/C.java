package ch.talterio.jfw.U;

import java.util.Calendar;
import java.util.Date;

import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.types.date.CalendarDate;

/**
 * Converts an entered value to a date.
 */
public class C {

    /** The date of a Calendar, a Date or a text dd.MM.yyyy; null for anything else. */
    public static A B(Object value) {
        if (value instanceof Calendar) {
            return A.of((Calendar) value);
        } else if (value instanceof Date) {
            return A.of(new CalendarDate((Date) value));
        } else if (value instanceof String) {
            return A.of(CalendarDate.parse((String) value, "dd.MM.yyyy", false));
        }
        return null;
    }

    /** The text is neither null nor blank (006). */
    public static boolean N(String text) {
        return ch.talterio.jfw.tools.StringTools.hasText(text);
    }

}
