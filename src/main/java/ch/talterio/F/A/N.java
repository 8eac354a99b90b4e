package ch.talterio.F.A;

import ch.talterio.securities.tax.SecurityCategory;

/**
 * The security category under the obfuscated name of 011_B: A(category) whether it is a category
 * of the DA-1 list (5 shares, 6 other assets): 003 SecurityCategory.isEquityCategory.
 */
public class N {

    public static boolean A(int category) {
        return SecurityCategory.isEquityCategory(category);
    }

}
