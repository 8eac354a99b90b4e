/*
 * A field model that reports whether it holds a value and takes a new one; setDoubleValue passes
 * the boxed number to setValue unchanged.
 */
package ch.talterio.jastine.model;

/**
 * A value of the tax model (ch.talterio.jastine.elements.Element) as a field model with a number.
 */
public interface ValueModel extends FieldModel {

    boolean hasValue();

    void setValue(Object value);

    /** Stores the number; null empties the field. */
    default void setDoubleValue(Double value) {
        setValue(value);
    }

}
