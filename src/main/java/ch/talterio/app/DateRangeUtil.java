/*
 * Adds the 003 controller's names on top of common.DateRangeUtil: the period check is the
 * inherited isInRange, and the valuation date is the Stichtag text from common.ProductInfo.
 */
package ch.talterio.app;

import java.util.Date;

import ch.talterio.common.ProductInfo;

/**
 * The date checks against the tax period (common.DateRangeUtil) under the names of the 003
 * tax-value controller.
 */
public class DateRangeUtil extends ch.talterio.common.DateRangeUtil {

    /** Whether the date lies in the tax period. */
    public static boolean isInCurrentPeriod(Date date) {
        return isInRange(date);
    }

    /** The valuation date of the tax values, as text. */
    public static String getValuationDate() {
        return ProductInfo.getStichtag();
    }

}
