package ch.talterio.jfw.component;

import ch.talterio.jfw.components.ActionButton;

/**
 * The button of the forms (ActionButton) under the name of the 002 dialog frame.
 */
public class DefaultButton extends ActionButton {

    private static final long serialVersionUID = 1L;

}
