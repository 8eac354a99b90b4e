/*
 * Adds search-side names to SecurityCategory. getTaxType and getSelection both return the same
 * getCategory value, and isSignType simply asks isEquityCategory, so all three agree by
 * construction.
 */
package ch.talterio.search.record;

import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.securities.tax.SecurityCategory;

/**
 * The category of a Kursliste security under the names of the search (a SecurityCategory): the
 * tax type is the form type of the position (2 shares and funds, 3 bonds and derivatives, 4 other,
 * 5 and 6 the DA-1 list), which is also the selection the search leaves in the application state.
 */
public class SecurityRecord extends SecurityCategory {

    public SecurityRecord(Security_View security) {
        super(security);
    }

    /**
     * Gives the same value as getSelection, so changing one without the other would make tax type
     * and selection disagree.
     */
    public int getTaxType() {
        return getCategory();
    }

    public int getSelection() {
        return getCategory();
    }

    /** The types whose payments may carry sign (P): the DA-1 list. */
    public static boolean isSignType(int type) {
        return isEquityCategory(type);
    }

}
