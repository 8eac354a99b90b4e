/*
 * Holds one static method that returns the tax period's reference date as text from app.TaxPeriod;
 * the private constructor means it is never instantiated.
 */
package ch.talterio.core;

/**
 * The tax period under the name of the 005 tax-value form: its reference date as shown.
 */
public final class ProductInfo {

    private ProductInfo() {
    }

    /** The reference date of the tax values ("31.12.2016"). */
    public static String getTaxPeriod() {
        return ch.talterio.app.TaxPeriod.getReferenceDate();
    }

}
