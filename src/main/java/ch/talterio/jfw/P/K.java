/*
 * Passes the three constructors (empty, with a key or text, with an icon) unchanged to T and adds
 * nothing of its own.
 */
package ch.talterio.jfw.P;

import javax.swing.Icon;

/**
 * The label of a field (FieldLabel) under the obfuscated name of 006, 007, 008 and 009; in 006
 * a label is a text label (T).
 */
public class K extends T {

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
