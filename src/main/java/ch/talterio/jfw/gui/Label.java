package ch.talterio.jfw.gui;

/**
 * jfw.swing.TextLabel under the name of the 001 eStA dialogs.
 */
public class Label extends ch.talterio.jfw.swing.TextLabel {

    private static final long serialVersionUID = 1L;

    public Label() {
    }

    public Label(String keyOrText) {
        super(keyOrText);
    }

}
