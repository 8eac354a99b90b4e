/*
 * Subclass of the components LimitedDocument that passes the maximum length unchanged to its
 * constructor.
 */
package ch.talterio.jfw.widgets;

/**
 * LimitedDocument under the name of the position form.
 */
public class LimitedDocument extends ch.talterio.jfw.components.LimitedDocument {

    private static final long serialVersionUID = 1L;

    public LimitedDocument(int maxLength) {
        super(maxLength);
    }

}
