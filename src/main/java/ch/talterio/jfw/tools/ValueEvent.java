/*
 * Wraps a ValueChange so every read and write goes through to it; of returns a ValueEvent as it is
 * instead of wrapping a view in another view.
 */
package ch.talterio.jfw.tools;

/**
 * ValueChange under the names of the model fields.
 */
public class ValueEvent extends ValueChange {

    public ValueEvent(ValueChange change) {
        super(change);
    }

    public static ValueEvent of(ValueChange change) {
        return change instanceof ValueEvent ? (ValueEvent) change : new ValueEvent(change);
    }

    public double getNumber() {
        return getNewValue();
    }

    public Object getValue() {
        return getNewObject();
    }

    public void setValue(Object value) {
        setNewValue(value);
    }

}
