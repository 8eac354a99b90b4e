/*
 * Adds static date helpers over CalendarDate: turning a Calendar or Date into a day, formatting a
 * date, comparing two dates, and moving a day and month into another year.
 */
package ch.talterio.jfw.N.A;

import ch.talterio.jfw.types.date.CalendarDate;

import java.util.Calendar;
import java.util.Date;

/**
 * CalendarDate under the name 003, 007 and 011 use.
 */
public class A extends CalendarDate {

	private static final long serialVersionUID = 1L;

	public A() {
		super();
	}

	public A(int year, int month, int day) {
		super(year, month, day);
	}

	/** The day of the calendar; null for null. */
	public static A of(Calendar calendar) {
		// Copies only year, month and day, so the time of day is not taken over; MONTH is passed
		// on as Calendar counts it.
		return calendar == null ? null
				: new A(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
	}

	/** The date as text, dd.MM.yyyy. */
	public static String B(Date date) {
		return new CalendarDate(date).format(null);
	}

	/** The date as text, dd.MM.yyyy. */
	public static String C(CalendarDate date) {
		return date.format(null);
	}

	/** isBefore */
	public static boolean F(CalendarDate a, CalendarDate b) {
		return a.isBefore(b);
	}

	/** isAfter */
	public static boolean C(CalendarDate a, CalendarDate b) {
		return a.isAfter(b);
	}

	/** isAfter */
	public static boolean J(CalendarDate a, CalendarDate b) {
		return a.isAfter(b);
	}

	/** not before */
	public static boolean B(CalendarDate a, CalendarDate b) {
		return !a.isBefore(b);
	}

	/** isNotAfter */
	public static boolean E(CalendarDate a, CalendarDate b) {
		return a.isNotAfter(b);
	}

	/** The day and month of the date in the year; null for null. */
	public static A A(Date date, int year) {
		if (date == null) {
			return null;
		}
		// The copy is a new object, so setting its year leaves the date argument unchanged; the
		// CalendarDate serves as the Calendar whose fields of reads.
		A day = of(new CalendarDate(date));
		day.set(YEAR, year);
		return day;
	}
}
