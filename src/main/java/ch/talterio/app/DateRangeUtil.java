package ch.talterio.app;

import java.util.Date;

import ch.talterio.common.ProductInfo;

/**
 * The dates of the tax period (ProductInfo) under the names of the 003 tax-value controller.
 */
public final class DateRangeUtil {

    private DateRangeUtil() {
    }

    /** The date lies in the tax period or before its end. */
    public static boolean isInCurrentPeriod(Date date) {
        return ProductInfo.isDue(date);
    }

    /** The valuation date of the tax values, as text. */
    public static String getValuationDate() {
        return ProductInfo.getStichtag();
    }

}
