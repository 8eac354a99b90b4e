/*
 * Subclass of MaskDocument that adds no behaviour; both constructor arguments, the maximum length
 * and the letters flag, go unchanged to the superclass.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.swing.MaskDocument;

/**
 * MaskDocument under the name of the 003 security page: with letters false digits only (the
 * valor number).
 */
public class NumberDocument extends MaskDocument {

    private static final long serialVersionUID = 1L;

    public NumberDocument(int maxLength, boolean letters) {
        super(maxLength, letters);
    }

}
