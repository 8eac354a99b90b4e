/*
 * Limited-length document whose letters flag reaches LimitedDocument inverted: letters false
 * passes true, and letters true passes false.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.LimitedDocument;

/**
 * A field text of at most a number of characters: with letters false digits only (a valor
 * number).
 */
public class MaskDocument extends LimitedDocument {

    private static final long serialVersionUID = 1L;

    public MaskDocument(int maxLength, boolean letters) {
        super(maxLength, !letters);
    }

}
