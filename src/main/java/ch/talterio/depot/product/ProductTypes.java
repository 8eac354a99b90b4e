/*
 * Same lookup as mapping.ProductTypes under another method name: SecurityAssetType.getTableName of
 * the position type.
 */
package ch.talterio.depot.product;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * The code lists of the position types under the 002 name: hands on to SecurityAssetType.
 */
public class ProductTypes {

    /** The name of the Vermoegensart list of the position type. */
    public static String getVermoegensartKey(int productType) {
        return SecurityAssetType.getTableName(productType);
    }

}
