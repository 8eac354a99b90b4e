/*
 * Subclass of the components LimitedDocument that adds nothing and passes the maximum length
 * straight to its constructor.
 */
package ch.talterio.jfw.ui;

/**
 * LimitedDocument under the name of the 003 security page.
 */
public class LimitedDocument extends ch.talterio.jfw.components.LimitedDocument {

    private static final long serialVersionUID = 1L;

    public LimitedDocument(int maxLength) {
        super(maxLength);
    }

}
