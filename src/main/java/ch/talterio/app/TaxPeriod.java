/*
 * Holds only a year. getReferenceDate and getCurrentDate read the core context instead, so they
 * follow its tax year and settings rather than the year given to the constructor.
 */
package ch.talterio.app;

import ch.talterio.core.AppContext;

/**
 * The tax period: its year, the first year its dates may lie in, and the reference date of the
 * tax values (31 December of the tax year) as the dialog shows it.
 */
public class TaxPeriod {

    private final int year;

    public TaxPeriod(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    /** The dates of the period lie in the tax year: the year they may not lie before. */
    public int getMinDate() {
        return year;
    }

    /** The reference date of the tax values: 31.12. of the tax year. */
    public static String getReferenceDate() {
        // Static, and built from the context's tax year, not from this object's year.
        return "31.12." + AppContext.getInstance().getTaxYear();
    }

    // === The security search (004 search): the day the program counts as today, the last day
    // of the period, a past period
    public ch.talterio.jfw.util.date.CalendarDate getCurrentDate() {
        // "Today" comes from the settings, so it need not match the system clock.
        return ch.talterio.jfw.util.date.CalendarDate.of(AppContext.getInstance().getSettings().getToday());
    }

    public ch.talterio.jfw.util.date.CalendarDate getEndDate() {
        return new ch.talterio.jfw.util.date.CalendarDate(year, 11, 31);
    }

    /** The period is the one declared now (the year before today's) or a later one, not a past one. */
    public boolean isCurrent() {
        // Example with today in 2025: year 2024 gives true, 2026 gives true, and 2023 gives false.
        return year >= getCurrentDate().getYear() - 1;
    }

}
