/*
 * Hands the income page's date test unchanged to ProductInfo.isWithinDeadline in this package.
 */
package ch.talterio.app;

import java.util.Date;

/**
 * The date rule of 010's income page: emission and maturity lie within the deadline
 * (ProductInfo.isWithinDeadline).
 */
public class DateUtil {

    public static boolean matches(Date emission, Date maturity) {
        return ProductInfo.isWithinDeadline(emission, maturity);
    }

}
