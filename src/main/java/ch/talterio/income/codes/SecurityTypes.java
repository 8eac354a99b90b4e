/*
 * Looks up the display text of a security kind by passing the form type and kind straight to
 * SecurityAssetType.getText.
 */
package ch.talterio.income.codes;

import ch.talterio.securities.tax.SecurityAssetType;

/**
 * The text of a position's kind (SecurityAssetType.getText) under the name of 010's identity
 * header.
 */
public class SecurityTypes {

    /** The text of the kind in the code table of the form type. */
    public static String getDisplayValue(int formType, int kind) {
        return SecurityAssetType.getText(formType, kind);
    }

}
