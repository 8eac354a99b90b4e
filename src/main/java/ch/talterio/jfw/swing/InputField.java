/*
 * Tax-value form input field; only the components TextField's default constructor is called.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextField;

/**
 * The input field under the name of the tax-value form.
 */
public class InputField extends TextField {

    private static final long serialVersionUID = 1L;

    public InputField() {
        super();
    }

}
