/*
 * Adds to DateField only 乤, a short name for the inherited commitInput, together with the default
 * constructor.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.gui.DateField;

/**
 * The date field (DateField) under the obfuscated name of 006: 乤 enters the text; LB is the
 * same field under the name of 007 and 009.
 */
public class NB extends DateField {

    private static final long serialVersionUID = 1L;

    /** commitInput: enters the text (006, on Enter) */
    public void 乤() {
        commitInput();
    }

}
