/*
 * Decides whether a payment falls in the tax period, reading the core settings on every call.
 */
package ch.talterio.app;

import java.util.Date;

import ch.talterio.core.AppContext;

/**
 * Date rules of the tax period.
 */
public class DateRules {

    /**
     * Whether a payment belongs to the tax period: its ex date or its payment date lies in it
     * (a missing date counts as outside).
     */
    public static boolean isInPeriod(Date exDate, Date paymentDate) {
        // && binds tighter than ||, so one date in the period is enough: exDate null and
        // paymentDate inside gives true, while both null gives false.
        return exDate != null && AppContext.getInstance().getSettings().isInPeriod(exDate)
                || paymentDate != null && AppContext.getInstance().getSettings().isInPeriod(paymentDate);
    }

}
