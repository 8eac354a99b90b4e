package ch.talterio.C;

import java.util.Date;

import ch.talterio.core.AppContext;

/**
 * The tax period under the obfuscated name of 011_B: A(date) whether a date lies in it
 * (Settings.isInPeriod).
 */
public class F {

    public static boolean A(Date date) {
        return AppContext.getInstance().getSettings().isInPeriod(date);
    }


    // The names of 007 and 009.

    /** The reference date of the tax values as shown ("31.12.2016"). */
    public static String A() {
        return ch.talterio.core.ProductInfo.getTaxPeriod();
    }

    /** ProductInfo.isWithinDeadline (009): the bond pays no income up to the reference date. */
    public static boolean A(Date emission, Date maturity) {
        return ch.talterio.app.ProductInfo.isWithinDeadline(emission, maturity);
    }

    /** A(date) for a time in milliseconds. */
    public static boolean A(long time) {
        return A(new Date(time));
    }

}
