/*
 * Static helpers that expose the tax period's reference date and a due check against it.
 */
package ch.talterio.common;

import java.util.Date;

import ch.talterio.app.TaxPeriod;
import ch.talterio.core.AppContext;
import ch.talterio.jfw.types.date.CalendarDate;

/**
 * The reference date of the tax period under the names of the 005 tax-value controller.
 */
public final class ProductInfo {

    private ProductInfo() {
    }

    /** The reference date of the tax values ("31.12.2016"). */
    public static String getStichtag() {
        return TaxPeriod.getReferenceDate();
    }

    /** A maturity date is due when it lies on or before the reference date (31 December of the tax year). */
    public static boolean isDue(Date date) {
        // Only dates after the end of the tax year return false; a date on that last day itself
        // counts as due.
        return !new CalendarDate(date).after(new CalendarDate(AppContext.getInstance().getTaxYear(), 11, 31));
    }

}
