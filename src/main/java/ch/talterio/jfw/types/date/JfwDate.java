/*
 * Wraps a CalendarDate that parse can replace, and compares, equals and hashes by day only. The
 * held date is null after the Calendar constructor gets null or after a failed parse; toString
 * then gives empty text.
 */
package ch.talterio.jfw.types.date;

import java.util.Calendar;

/**
 * A date under the name the transfer layer uses: a view on a CalendarDate that parse sets. It
 * orders by day.
 */
public class JfwDate implements Comparable<JfwDate> {

    private CalendarDate date;

    public JfwDate() {
        date = new CalendarDate();
    }

    public JfwDate(Calendar calendar) {
        date = CalendarDate.of(calendar);
    }

    /** Sets the date from the text in the SimpleDateFormat pattern; null when it is no date. */
    public CalendarDate parse(String text, String pattern, boolean lenient) {
        date = CalendarDate.parse(text, pattern, lenient);
        return date;
    }

    public CalendarDate getCalendarDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    /** Whether day a lies after day b. */
    public static boolean isAfter(JfwDate a, JfwDate b) {
        return a.date.isAfter(b.date);
    }

    public int compareTo(JfwDate other) {
        // Both dates must be non-null, as must the other JfwDate.
        return date.isBefore(other.date) ? -1 : date.isAfter(other.date) ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JfwDate && compareTo((JfwDate) other) == 0;
    }

    @Override
    public int hashCode() {
        // Equal days give equal hashes, as equals needs; since a day of year never exceeds 366,
        // year times 400 plus day of year keeps every day distinct.
        return date.getYear() * 400 + date.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public String toString() {
        return date == null ? "" : date.format(null);
    }

}
