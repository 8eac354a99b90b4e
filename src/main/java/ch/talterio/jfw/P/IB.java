/*
 * Passes both constructors, the empty one and the one with an Action, unchanged to ActionButton
 * and adds nothing else.
 */
package ch.talterio.jfw.P;

import javax.swing.Action;

import ch.talterio.jfw.components.ActionButton;

/**
 * The tool button of an action (ActionButton) under the obfuscated name of 007.
 */
public class IB extends ActionButton {

    private static final long serialVersionUID = 1L;

    public IB() {
        super();
    }

    public IB(Action action) {
        super(action);
    }

}
