/*
 * Gives the name of a position type's code list through SecurityAssetType, with no logic of its
 * own.
 */
package ch.talterio.depot.mapping;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * The code lists of the position types under the name of the 002 assets panel: hands on to
 * SecurityAssetType.
 */
public class ProductTypes {

    /** The name of the Vermoegensart list of the position type. */
    public static String getListKey(int variant) {
        return SecurityAssetType.getTableName(variant);
    }

}
