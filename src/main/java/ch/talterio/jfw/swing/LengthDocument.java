/*
 * Detail-form document that caps text length through the components LimitedDocument, taking only
 * the maximum.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.LimitedDocument;

/**
 * LimitedDocument under the name of the detail forms.
 */
public class LengthDocument extends LimitedDocument {

    private static final long serialVersionUID = 1L;

    public LengthDocument(int maxLength) {
        super(maxLength);
    }

}
