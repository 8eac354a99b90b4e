/*
 * Answers whether a category gets no default country by asking SecurityCategory; no rule is
 * decided here.
 */
package ch.talterio.depot.product;

import ch.talterio.securities.tax.SecurityCategory;

/**
 * The rules of the position types (categories) under the 002 name: hands on to SecurityCategory.
 */
public class ProductRules {

    /** The category gets no default country. */
    public static boolean hasNoDefaultCountry(int productType) {
        return SecurityCategory.hasNoDefaultCountry(productType);
    }

}
