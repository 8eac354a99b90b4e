package ch.talterio.jfw.gui;

/**
 * The date field (DateField) under the name of the 002 tax-value panel (Sperrfrist).
 */
public class EditField extends DateField {

    private static final long serialVersionUID = 1L;

    public EditField() {
        super();
    }

}
