package ch.talterio.jfw.gui;

import ch.talterio.jfw.components.TextField;

/**
 * The date field under the name of the DA-1 tax-value form.
 */
public class DateField extends TextField {

    private static final long serialVersionUID = 1L;

    public DateField() {
        super();
    }

}
