package ch.talterio.jfw.controls;

/**
 * The date field of the table cells.
 */
public class DateField extends InputField {

    private static final long serialVersionUID = 1L;

    public DateField() {
        super();
    }

    /** A cell of a date column holds a date, also while it is empty. */
    @Override
    protected boolean isDateValue() {
        return true;
    }

}
