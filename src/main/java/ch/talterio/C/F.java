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

}
