/*
 * Static helpers with no state: A, B and C each pass their int unchanged to the inherited
 * SecurityAssetType check or lookup and return its answer as is.
 */
package ch.talterio.F.A;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * SecurityAssetType under the obfuscated name of 011_B: A the private, B the business Vermoegensart.
 */
public class S extends SecurityAssetType {

    public static boolean A(int vermoegenArt) {
        return isPrivateAsset(vermoegenArt);
    }

    public static boolean B(int vermoegenArt) {
        return isBusinessAsset(vermoegenArt);
    }

    /** getTableName: the code table of the Vermoegensarten of a form type (009). */
    public static String C(int category) {
        return getTableName(category);
    }

}
