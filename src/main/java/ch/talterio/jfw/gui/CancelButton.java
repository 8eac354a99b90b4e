package ch.talterio.jfw.gui;

/**
 * jfw.swing.CancelButton under the name of the 001 eStA dialogs.
 */
public class CancelButton extends ch.talterio.jfw.swing.CancelButton {

    private static final long serialVersionUID = 1L;

}
