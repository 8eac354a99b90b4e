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
        return "31.12." + AppContext.getInstance().getTaxYear();
    }

}
