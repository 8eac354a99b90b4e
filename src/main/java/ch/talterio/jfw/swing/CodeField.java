/*
 * Currency choice box for the search dialog that maps its model and length setters onto
 * CodeComboBox.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.CodeComboBox;
import javax.swing.ComboBoxModel;

/**
 * The choice box of the currency in the search dialog; its codes have a fixed length.
 */
public class CodeField extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public CodeField() {
        super();
    }

    public void setItemModel(ComboBoxModel<Object> model) {
        setModel(model);
    }

    /**
     * The minimum and the maximum both set the single code length, so the later of two calls
     * decides.
     */
    public void setMinimumLength(int length) {
        setCodeLength(length);
    }

    public void setMaximumLength(int length) {
        setCodeLength(length);
    }

}
