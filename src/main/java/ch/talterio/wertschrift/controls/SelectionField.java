/*
 * Adds nothing to ChoiceField; it gives the position panels' choice box a type of its own.
 */
package ch.talterio.wertschrift.controls;

/**
 * The choice box (app.field.ChoiceField) under the name of the 002 position panels.
 */
public class SelectionField extends ch.talterio.app.field.ChoiceField {

    private static final long serialVersionUID = 1L;

}
