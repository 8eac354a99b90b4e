package ch.talterio.jfw.util.date;

import java.util.Calendar;

/**
 * The calendar date under the names of the search (a ch.talterio.jfw.types.date.CalendarDate).
 */
public class CalendarDate extends ch.talterio.jfw.types.date.CalendarDate {

    private static final long serialVersionUID = 1L;

    public CalendarDate() {
        super();
    }

    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }

    public static CalendarDate of(Calendar calendar) {
        return calendar == null ? null
                : new CalendarDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    /** Whether day a lies before day b. */
    public static boolean isBefore(Calendar a, Calendar b) {
        return ch.talterio.jfw.types.date.CalendarDate.of(a).isBefore(b);
    }

    /** Whether day a lies not after day b; no day b sets no limit. */
    public static boolean isNotAfter(Calendar a, Calendar b) {
        return b == null || ch.talterio.jfw.types.date.CalendarDate.of(a).isNotAfter(b);
    }

}
