package ch.talterio.jfw.gui;

/**
 * jfw.swing.CheckBox under the name of the 001 eStA dialogs.
 */
public class CheckBox extends ch.talterio.jfw.swing.CheckBox {

    private static final long serialVersionUID = 1L;

    public CheckBox(String keyOrText) {
        super(keyOrText);
    }

    // === the 002 tax-value panel
    /** Takes the state into the bound field. */
    public void updateValue() {
        commitValue();
    }

}
