package ch.talterio.jastine.model;

/**
 * A value of the tax model (ch.talterio.jastine.elements.Element) as a field model with a number.
 */
public interface ValueModel extends FieldModel {

    boolean hasValue();

    void setValue(Object value);

    default void setDoubleValue(double value) {
        setValue(Double.valueOf(value));
    }

}
