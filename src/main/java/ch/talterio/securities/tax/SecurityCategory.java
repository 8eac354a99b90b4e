/*
 * Maps a security to one of the numbered tax categories, either from the group string of a
 * Kursliste security view or from an eCH-0196 category type. Each constructor sets the category
 * field once, and getCategory only reads it back. In the Kursliste path the DA1 switch comes from
 * the application context, while in the eCH path the caller passes it as isCategory6. The static
 * helpers take a raw category number and treat 5 and 6 as the DA1 pair.
 */
package ch.talterio.securities.tax;

import ch.talterio.app.AppContext;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.ech.xmlns.ech_0196._1.SecurityCategoryType;

public class SecurityCategory {
    public static final int CATEGORY_NONE = 0;
    public static final int CATEGORY_1 = 1;
    public static final int CATEGORY_2 = 2;
    public static final int CATEGORY_3 = 3;
    public static final int CATEGORY_4 = 4;
    public static final int CATEGORY_5 = 5;
    public static final int CATEGORY_6 = 6;

    /**
     * Both constructors assign this on every branch, so a built instance never keeps
     * CATEGORY_NONE; CATEGORY_UNKNOWN is never assigned in this class.
     */
    private int category = CATEGORY_NONE;
    public static final int CATEGORY_UNKNOWN = 99;

    /**
     * Determine the category for the given Kursliste security.
     */
    public SecurityCategory(Security_View sec) {
        // Compares the group's string form with the view's group text, so a null or unmatched
        // group falls to the else branch and gets 4 or 6. Example: a share with DA1 on gives 5,
        // while a fund gives 2 either way.
        if (SECURITYGROUP.SHARE.toString().equals(sec.getSecurityGroup())) {
            if (!AppContext.instance().usesDa1Categories()) {
                category = CATEGORY_2;
            } else {
                category = CATEGORY_5;
            }
        } else if (SECURITYGROUP.FUND.toString().equals(sec.getSecurityGroup())) {
            category = CATEGORY_2;
        } else if (SECURITYGROUP.DEVT.toString().equals(sec.getSecurityGroup())) {
            category = CATEGORY_3;
        } else if (SECURITYGROUP.BOND.toString().equals(sec.getSecurityGroup())) {
            category = CATEGORY_3;
        } else { // default, other assets
            if (!AppContext.instance().usesDa1Categories()) {
                category = CATEGORY_4;
            } else {
                category = CATEGORY_6;
            }
        }
    }

    /**
     * Unlike the Kursliste constructor, funds here follow the flag like shares do. COINBULL always
     * gets CATEGORY_4, even when isCategory6 is set.
     */
    public SecurityCategory(SecurityCategoryType categoryType, boolean isCategory6) {
        switch (categoryType) {
        case SHARE:
            if (!isCategory6) {
                category = CATEGORY_2;
            } else {
                category = CATEGORY_5;
            }
            break;
        case FUND:
            if (!isCategory6) {
                category = CATEGORY_2;
            } else {
                category = CATEGORY_5;
            }
            break;
        case DEVT:
            category = CATEGORY_3;
            break;
        case BOND:
            category = CATEGORY_3;
            break;
        // OPTION lands with DEVT and BOND in category 3, a case the Kursliste constructor does not
        // test.
        case OPTION:
            category = CATEGORY_3;
            break;
        case COINBULL:
            category = CATEGORY_4;
            break;
        default:
            if (!isCategory6) {
                category = CATEGORY_4;
            } else {
                category = CATEGORY_6;
            }
        }
    }

    public int getCategory() {
        return category;
    }

    /**
     * True only for CATEGORY_5 and CATEGORY_6, the two categories chosen when DA1 categories
     * apply.
     */
    public static boolean isEquityCategory(int category) {
        if (category == SecurityCategory.CATEGORY_5 || category == SecurityCategory.CATEGORY_6) {
            return true;
        }
        return false;
    }

    /** A new position of the category gets no default country: the DA-1 categories. */
    public static boolean hasNoDefaultCountry(int category) {
        // Delegates, so changing the equity pair also changes which categories get no default
        // country.
        return isEquityCategory(category);
    }

}
