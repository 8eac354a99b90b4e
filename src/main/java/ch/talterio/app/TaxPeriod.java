package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.util.date.CalendarDate;

/**
 * The tax period: its year, the first year its dates may lie in, its last day, the day the
 * program counts as today (core.Settings) and the reference date of the tax values (31 December
 * of the tax year) as the dialog shows it.
 */
public class TaxPeriod {

    private final int year;

    /** The period of the program's tax year. */
    public TaxPeriod() {
        this(AppContext.getInstance().getSettings().getYear());
    }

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

    public CalendarDate getCurrentDate() {
        return CalendarDate.of(AppContext.getInstance().getSettings().getToday());
    }

    public CalendarDate getEndDate() {
        return new CalendarDate(getYear(), 11, 31);
    }

    /** The period is the one declared now (the year before today's) or a later one, not a past one. */
    public boolean isCurrent() {
        return getYear() >= getCurrentDate().getYear() - 1;
    }

    /** The reference date of the tax values: 31.12. of the tax year. */
    public static String getReferenceDate() {
        return "31.12." + AppContext.getInstance().getTaxYear();
    }

}
