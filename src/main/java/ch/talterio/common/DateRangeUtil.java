/*
 * Answers whether dates fall in the tax period by asking the period settings of core.AppContext at
 * each call.
 */
package ch.talterio.common;

import java.util.Date;

/**
 * Date checks against the tax period (1 January to 31 December of the tax year).
 */
public class DateRangeUtil {

    /** Whether the date lies in the tax period. */
    public static boolean isInRange(Date date) {
        // A null date counts as outside, so isInPeriod is true when either date is set and lies in
        // the period.
        return date != null && ch.talterio.core.AppContext.getInstance().getSettings().isInPeriod(date);
    }

    /** Whether a payment belongs to the period: its ex date or its payment date lies in it. */
    public static boolean isInPeriod(Date exDate, Date paymentDate) {
        return isInRange(exDate) || isInRange(paymentDate);
    }

}
