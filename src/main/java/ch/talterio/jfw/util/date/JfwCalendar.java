/*
 * Empty subclass of the types CalendarDate that adds only a serial version id.
 */
package ch.talterio.jfw.util.date;

/**
 * The calendar date (jfw.types.date.CalendarDate) under the name the EWS reader uses.
 */
public class JfwCalendar extends ch.talterio.jfw.types.date.CalendarDate {

    private static final long serialVersionUID = 1L;
}
