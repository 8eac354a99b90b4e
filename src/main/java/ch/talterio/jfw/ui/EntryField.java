/*
 * A FormTextField that adds completeInput, another name for the inherited commitInput.
 */
package ch.talterio.jfw.ui;

/**
 * The date field under the name of the 003 security page.
 */
public class EntryField extends FormTextField {

    private static final long serialVersionUID = 1L;

    public EntryField() {
        super();
    }

    /** Takes the typed text into the bound field (on Enter). */
    public void completeInput() {
        commitInput();
    }

}
