/*
 * Gives the check box two constructors, one empty and one with a key or text, and passes both
 * unchanged to CheckBox.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.CheckBox;

/**
 * The check box (CheckBox) under the obfuscated name of 006; $B is the same box under the name
 * of 007 and 009.
 */
public class AB extends CheckBox {

    private static final long serialVersionUID = 1L;

    public AB() {
        super();
    }

    public AB(String keyOrText) {
        super(keyOrText);
    }

}
