/*
 * Adds nothing to the base CodeComboBox; it only gives the position form's choice box a type of
 * its own.
 */
package ch.talterio.wertschrift.controls;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box under the name of the position form.
 */
public class LookupComboBox extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public LookupComboBox() {
        super();
    }

}
