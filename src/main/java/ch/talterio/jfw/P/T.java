/*
 * Passes the three constructors (empty, with a key or text, with an icon) on to FieldLabel; K
 * builds on it.
 */
package ch.talterio.jfw.P;

import javax.swing.Icon;

import ch.talterio.jfw.components.FieldLabel;

/**
 * The text label (FieldLabel) under the obfuscated name of 006, 007, 008 and 009.
 */
public class T extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public T() {
        super();
    }

    public T(String keyOrText) {
        super(keyOrText);
    }

    public T(Icon icon) {
        super(icon);
    }

}
