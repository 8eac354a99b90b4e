/*
 * Subclasses the form framework's TextAreaField without changes and only gives it the search
 * package's own name.
 */
package ch.talterio.search.components;

/**
 * The note area of the search dialog: the further information on the chosen security (legends,
 * signs), several lines, with the behaviours of the form fields.
 */
public class NoteTextArea extends ch.talterio.jfw.components.TextAreaField {

    private static final long serialVersionUID = 1L;

}
