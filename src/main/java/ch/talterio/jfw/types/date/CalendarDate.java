/*
 * A GregorianCalendar used as a plain day. The constructors leave the time at midnight, and the
 * comparisons look only at year and day of year, so a time part never changes a result. parse and
 * format go through SimpleDateFormat, and the static isAfter and isEqual are forms of the instance
 * ones.
 */
package ch.talterio.jfw.types.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A calendar date without time of day. The one date class of the program: the other date names of
 * the parts (DateValue, JfwCalendar, SimpleDate, JfwDate, jfw.N.A.A) extend it. Months count from 0,
 * as in Calendar: new CalendarDate(y, 11, 31) is 31 December.
 */
public class CalendarDate extends GregorianCalendar {

    private static final long serialVersionUID = 1L;

    public CalendarDate() {
        super();
        // new GregorianCalendar() holds the current instant; clearing the time leaves today at
        // midnight.
        clearTime();
    }

    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }

    public CalendarDate(Date date) {
        super();
        setTime(date);
        // Keeps the date's day in the default time zone and drops its time of day.
        clearTime();
    }

    /** The day of the calendar as a CalendarDate; null for null. */
    public static CalendarDate of(Calendar calendar) {
        // Copies only year, month and day, so the time of the given calendar does not carry over.
        return calendar == null ? null
                : new CalendarDate(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    private void clearTime() {
        set(HOUR_OF_DAY, 0);
        set(MINUTE, 0);
        set(SECOND, 0);
        set(MILLISECOND, 0);
    }

    public int getYear() {
        return get(YEAR);
    }

    private static int compareDays(Calendar a, Calendar b) {
        int c = Integer.compare(a.get(YEAR), b.get(YEAR));
        // The year decides first, so any day of an earlier year is before; within one year, day 40
        // is before day 41. Both calendars must be non-null here, so only isSameDay and isSameYear
        // accept null.
        return c != 0 ? c : Integer.compare(a.get(DAY_OF_YEAR), b.get(DAY_OF_YEAR));
    }

    public boolean isBefore(Calendar other) {
        return compareDays(this, other) < 0;
    }

    public boolean isAfter(Calendar other) {
        return compareDays(this, other) > 0;
    }

    public boolean isNotAfter(Calendar other) {
        return compareDays(this, other) <= 0;
    }

    public boolean isSameDay(Calendar other) {
        return other != null && compareDays(this, other) == 0;
    }

    public boolean isEqual(Calendar other) {
        return isSameDay(other);
    }

    public boolean isSameYear(Calendar other) {
        return other != null && get(YEAR) == other.get(YEAR);
    }

    /** The date in the given SimpleDateFormat pattern, dd.MM.yyyy when the pattern is null. */
    public String format(String pattern) {
        // A new SimpleDateFormat on each call, in the default time zone and locale.
        return new SimpleDateFormat(pattern != null ? pattern : "dd.MM.yyyy").format(getTime());
    }

    /** Parses the text with the pattern; null when it is no date. */
    public static CalendarDate parse(String text, String pattern, boolean lenient) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(lenient);
        try {
            // Trimming first lets a date with surrounding blanks parse; with lenient true an
            // impossible day such as 32 rolls into the next month, with false it gives null.
            return new CalendarDate(format.parse(text.trim()));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Whether day a lies after day b (the IUP calculation's form). */
    public static boolean isAfter(CalendarDate a, CalendarDate b) {
        return a.isAfter(b);
    }

    /** Whether a and b are the same day (the IUP calculation's form). */
    public static boolean isEqual(CalendarDate a, CalendarDate b) {
        return a.isEqual(b);
    }

}
