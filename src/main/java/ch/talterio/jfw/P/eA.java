/*
 * Passes the empty constructor and the key-or-text constructor on to FieldLabel; dA builds on it.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.FieldLabel;

/**
 * The caption and unit label (FieldLabel) under the obfuscated name of 006; dA is the same label
 * under the name of 007 and 009.
 */
public class eA extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public eA() {
        super();
    }

    public eA(String keyOrText) {
        super(keyOrText);
    }

}
