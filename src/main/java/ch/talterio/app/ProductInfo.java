/*
 * Decides, from the tax year held in the core context, whether a bond of the given emission and
 * maturity pays income up to the reference date.
 */
package ch.talterio.app;

import java.util.Date;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.types.date.CalendarDate;

/**
 * The tax period under the name of the 005 income page: whether a cash bond pays income in it.
 */
public final class ProductInfo {

    private ProductInfo() {
    }

    /**
     * A bond of the emission and maturity pays no income up to the reference date (31 December of
     * the tax year): its first interest date, a year after the emission or the maturity if that is
     * earlier, lies after it. Without an emission date it is not known to.
     */
    public static boolean isWithinDeadline(Date emission, Date maturity) {
        if (emission == null) {
            return false;
        }
        CalendarDate firstInterest = new CalendarDate(emission);
        firstInterest.add(CalendarDate.YEAR, 1);
        if (maturity != null && new CalendarDate(maturity).isBefore(firstInterest)) {
            firstInterest = new CalendarDate(maturity);
        }
        // Example for tax year 2023 and emission on 1 June 2023: with no maturity, the first
        // interest falls on 1 June 2024, after 31 December 2023, so the result is true. With a
        // maturity of 30 September 2023, that date replaces it and the result is false.
        return firstInterest.isAfter(new CalendarDate(AppContext.getInstance().getTaxYear(), 11, 31));
    }

}
