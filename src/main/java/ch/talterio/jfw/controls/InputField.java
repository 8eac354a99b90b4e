package ch.talterio.jfw.controls;

import ch.talterio.jfw.components.TextField;

/**
 * The input field under the name of the table cells.
 */
public class InputField extends TextField {

    private static final long serialVersionUID = 1L;

    public InputField() {
        super();
    }

}
