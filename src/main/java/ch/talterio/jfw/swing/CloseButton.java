/*
 * Dialog button built with the _buttonClose key and false, the same flag CancelButton passes.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.DialogButton;

/**
 * The close button of a dialog (it closes it as cancelled).
 */
public class CloseButton extends DialogButton {

    private static final long serialVersionUID = 1L;

    public CloseButton() {
        super("_buttonClose", false);
    }

}
