/*
 * Subclass of the jfw.ui NumberDocument that passes the maximum length and the letters flag to its
 * constructor unchanged.
 */
package ch.talterio.jfw.components;

/**
 * jfw.ui.NumberDocument under the name of the 002 security panel.
 */
public class NumberDocument extends ch.talterio.jfw.ui.NumberDocument {

    private static final long serialVersionUID = 1L;

    public NumberDocument(int maxLength, boolean letters) {
        super(maxLength, letters);
    }

}
