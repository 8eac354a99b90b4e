/*
 * Detail-form date field; it only calls the components TextField's default constructor.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextField;

/**
 * The date field under the name of the detail forms.
 */
public class DateField extends TextField {

    private static final long serialVersionUID = 1L;

    public DateField() {
        super();
    }

}
