/*
 * Subclass of the jfw.ui FormTextField whose two constructors pass straight through, the second
 * with a given text document.
 */
package ch.talterio.jfw.components;

import javax.swing.text.Document;

/**
 * The text field of the forms (jfw.ui.FormTextField) under the name of the 002 panels.
 */
public class InputField extends ch.talterio.jfw.ui.FormTextField {

    private static final long serialVersionUID = 1L;

    public InputField() {
        super();
    }

    public InputField(Document document) {
        super(document);
    }

}
