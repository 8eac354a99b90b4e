/*
 * A field type that adds nothing to the components TextField it extends; its constructor only
 * calls the parent's.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextField;

/**
 * The text field under the name of the detail forms.
 */
public class TextInputField extends TextField {

    private static final long serialVersionUID = 1L;

    public TextInputField() {
        super();
    }

}
