/*
 * Adds nothing to this package's SelectionField, whose binding setters it inherits.
 */
package ch.talterio.wertschrift.fields;

/**
 * SelectionField under the name of the 002 security panel (Vermoegensart).
 */
public class SelectionBox extends SelectionField {

    private static final long serialVersionUID = 1L;

}
