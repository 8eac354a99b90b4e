package ch.talterio.jfw.controls;

/**
 * The number field of the table cells.
 */
public class TextField extends InputField {

    private static final long serialVersionUID = 1L;

    public TextField() {
        super();
    }

    /** A cell of a number column holds a number, also while it is empty. */
    @Override
    protected boolean isNumberValue() {
        return true;
    }

}
