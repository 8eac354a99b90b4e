/*
 * A field type that adds nothing to the components TextField; its constructor only calls the
 * parent's.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.TextField;

/**
 * The input field under the name of the search dialog.
 */
public class InputField extends TextField {

    private static final long serialVersionUID = 1L;

    public InputField() {
        super();
    }

}
