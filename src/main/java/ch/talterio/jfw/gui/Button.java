package ch.talterio.jfw.gui;

/**
 * jfw.swing.ActionButton under the name of the 001 eStA dialogs.
 */
public class Button extends ch.talterio.jfw.swing.ActionButton {

    private static final long serialVersionUID = 1L;

    public Button() {
    }

    public Button(String keyOrText) {
        super(keyOrText);
    }

}
