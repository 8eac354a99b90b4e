package ch.talterio.jfw.gui;

import ch.talterio.jfw.components.CheckBox;

/**
 * The check box under the name of the DA-1 tax-value form.
 */
public class TitledComboBox extends CheckBox {

    private static final long serialVersionUID = 1L;

    public TitledComboBox() {
        super();
    }

    public TitledComboBox(String keyOrText) {
        super(keyOrText);
    }

    /** Enters the mark into the bound field. */
    public void refresh() {
        updateState();
    }

}
