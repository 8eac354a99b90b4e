/*
 * Passes the maximum length and the decimals flag unchanged to NumberDocument.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.swing.NumberDocument;

/**
 * The document of a number field of limited length (NumberDocument) under the obfuscated name of
 * 007.
 */
public class PB extends NumberDocument {

    private static final long serialVersionUID = 1L;

    public PB(int maxLength, boolean decimals) {
        super(maxLength, decimals);
    }

}
