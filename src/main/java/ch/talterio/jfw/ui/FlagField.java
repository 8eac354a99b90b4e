/*
 * A date field type that adds nothing to the gui DateField; it keeps the default constructor.
 */
package ch.talterio.jfw.ui;

/**
 * The date field (jfw.gui.DateField) under the name of the 003 yield form fields and their
 * controller, which binds it to a date of the position (WV0_DtEmission).
 */
public class FlagField extends ch.talterio.jfw.gui.DateField {

    private static final long serialVersionUID = 1L;

}
