package ch.talterio.jfw.controls;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of the table cells.
 */
public class LookupComboBox extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public LookupComboBox() {
        super();
    }

}
