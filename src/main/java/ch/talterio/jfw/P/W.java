/*
 * Passes the three constructors (empty, with an Action, with a key or text) unchanged to
 * ActionButton.
 */
package ch.talterio.jfw.P;

import javax.swing.Action;

import ch.talterio.jfw.components.ActionButton;

/**
 * The button (ActionButton) under the obfuscated name of 006, 007, 008 and 009.
 */
public class W extends ActionButton {

    private static final long serialVersionUID = 1L;

    public W() {
        super();
    }

    public W(Action action) {
        super(action);
    }

    public W(String keyOrText) {
        super(keyOrText);
    }

}
