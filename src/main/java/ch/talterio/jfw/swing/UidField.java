/*
 * A field type that adds nothing to this package's TextField, adapter support included.
 */
package ch.talterio.jfw.swing;

/**
 * The field of an enterprise number (UID) in the search dialog.
 */
public class UidField extends TextField {

    private static final long serialVersionUID = 1L;

    public UidField() {
        super();
    }

}
