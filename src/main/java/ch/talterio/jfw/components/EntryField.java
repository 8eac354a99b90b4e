/*
 * Declares a subclass of the jfw.ui EntryField whose confirmInput just calls the inherited
 * completeInput.
 */
package ch.talterio.jfw.components;

/**
 * The date field (jfw.ui.EntryField) under the name of the 002 security panel.
 */
public class EntryField extends ch.talterio.jfw.ui.EntryField {

    private static final long serialVersionUID = 1L;

    /** Takes the typed text into the bound field (on Enter). */
    public void confirmInput() {
        completeInput();
    }

}
