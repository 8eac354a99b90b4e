package ch.talterio.jfw.gui;

/**
 * jfw.swing.OkButton under the name of the 001 eStA dialogs.
 */
public class OkButton extends ch.talterio.jfw.swing.OkButton {

    private static final long serialVersionUID = 1L;

}
