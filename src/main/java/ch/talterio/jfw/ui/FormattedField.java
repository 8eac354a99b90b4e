/*
 * Adds nothing to FormTextField; it binds through the inherited setEditContext like the other form
 * fields.
 */
package ch.talterio.jfw.ui;

/**
 * The text field of the UID number under the name of the 003 security page.
 */
public class FormattedField extends FormTextField {

    private static final long serialVersionUID = 1L;

    public FormattedField() {
        super();
    }

}
