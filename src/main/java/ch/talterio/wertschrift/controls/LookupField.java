/*
 * Behaves exactly as the base CodeComboBox; it is a separate type for the position form's country
 * box.
 */
package ch.talterio.wertschrift.controls;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of the country, under the name of the position form.
 */
public class LookupField extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public LookupField() {
        super();
    }

}
