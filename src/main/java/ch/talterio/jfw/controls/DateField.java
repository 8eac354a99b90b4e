package ch.talterio.jfw.controls;

/**
 * The date field of the table cells.
 */
public class DateField extends InputField {

    private static final long serialVersionUID = 1L;

    public DateField() {
        super();
    }

}
