/*
 * Dialog button made with the _buttonOk key and true for DialogButton's flag.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.DialogButton;

/**
 * The OK button of a dialog.
 */
public class OkButton extends DialogButton {

    private static final long serialVersionUID = 1L;

    public OkButton() {
        super("_buttonOk", true);
    }

}
