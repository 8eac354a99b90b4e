package ch.talterio.jfw.P;

import javax.swing.Icon;

import ch.talterio.jfw.components.FieldLabel;

/**
 * The label of a field (FieldLabel) under the obfuscated name of 006, 007, 008 and 009.
 */
public class K extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public K() {
        super();
    }

    public K(String keyOrText) {
        super(keyOrText);
    }

    public K(Icon icon) {
        super(icon);
    }

}
