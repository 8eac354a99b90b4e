package ch.talterio.jfw.controls;

import ch.talterio.jfw.components.CheckBox;

/**
 * The check box of the table cells.
 */
public class TitledComboBox extends CheckBox {

    private static final long serialVersionUID = 1L;

    public TitledComboBox() {
        super();
    }

    public TitledComboBox(String keyOrText) {
        super(keyOrText);
    }

}
