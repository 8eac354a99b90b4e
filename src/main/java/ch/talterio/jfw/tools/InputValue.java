/*
 * Wraps a ValueChange so every read and write goes through to it; of returns an InputValue as it
 * is instead of wrapping a view in another view.
 */
package ch.talterio.jfw.tools;

/**
 * ValueChange under the names of the form fields.
 */
public class InputValue extends ValueChange {

    public InputValue(ValueChange change) {
        super(change);
    }

    public static InputValue of(ValueChange change) {
        return change instanceof InputValue ? (InputValue) change : new InputValue(change);
    }

    public double getDouble() {
        return getNewValue();
    }

    public Object getValue() {
        return getNewObject();
    }

    public void setValue(Object value) {
        setNewValue(value);
    }

}
