/*
 * Dialog button built with the _buttonCancel key and false for DialogButton's second argument,
 * where OkButton passes true.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.DialogButton;

/**
 * The cancel button of a dialog.
 */
public class CancelButton extends DialogButton {

    private static final long serialVersionUID = 1L;

    public CancelButton() {
        super("_buttonCancel", false);
    }

}
