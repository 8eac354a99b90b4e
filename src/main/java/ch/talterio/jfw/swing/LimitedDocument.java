/*
 * Search dialog document that forwards its maximum length to the components LimitedDocument.
 */
package ch.talterio.jfw.swing;

/**
 * LimitedDocument under the name of the search dialog.
 */
public class LimitedDocument extends ch.talterio.jfw.components.LimitedDocument {

    private static final long serialVersionUID = 1L;

    public LimitedDocument(int maxLength) {
        super(maxLength);
    }

}
