/*
 * Adds nothing to TextAreaField and only gives it this class name.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.components.TextAreaField;

/**
 * The text area (TextAreaField) under the obfuscated name of 007 and 009.
 */
public class Y extends TextAreaField {

    private static final long serialVersionUID = 1L;

}
