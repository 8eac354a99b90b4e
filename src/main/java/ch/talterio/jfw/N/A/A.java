package ch.talterio.jfw.N.A;

import ch.talterio.jfw.types.date.CalendarDate;

import java.util.Date;

/**
 * CalendarDate under the name 003 and 007 use.
 */
public class A extends CalendarDate {

	private static final long serialVersionUID = 1L;

	/** The date as text, dd.MM.yyyy. */
	public static String B(Date date) {
		return new CalendarDate(date).format(null);
	}
}
