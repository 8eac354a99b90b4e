/*
 * Search dialog button built exactly like OkButton, with the _buttonOk key and true for
 * DialogButton's flag.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.DialogButton;

/**
 * The button of the search dialog that takes the chosen security (its default button once hits
 * are listed): the dialog's OK.
 */
public class ResetButton extends DialogButton {

    private static final long serialVersionUID = 1L;

    public ResetButton() {
        super("_buttonOk", true);
    }

}
