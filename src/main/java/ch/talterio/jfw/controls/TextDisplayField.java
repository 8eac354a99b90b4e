package ch.talterio.jfw.controls;

/**
 * The text field of the table cells.
 */
public class TextDisplayField extends InputField {

    private static final long serialVersionUID = 1L;

    public TextDisplayField() {
        super();
    }

}
