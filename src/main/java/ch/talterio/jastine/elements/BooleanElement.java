/*
 * Shows a yes/no number as "x" for any nonzero value, otherwise as empty text.
 */
package ch.talterio.jastine.elements;

/**
 * A yes/no field, held as the number 1 or 0.
 */
public class BooleanElement extends NumberElement {

    @Override
    public String getText() {
        return getNumberValue() != 0 ? "x" : "";
    }

}
