/*
 * Adds to DataElement and FieldModel the raw value calls; getNumericValue and getNumber are two
 * defaults that both return getDoubleValue, so the 0-when-empty rule belongs to the implementation
 * of getDoubleValue.
 */
package ch.talterio.jastine.data;

/**
 * A value element of the tax model (ch.talterio.jastine.elements.Element) under the names of the
 * data nodes: getNumericValue is the value as a number (0 when empty).
 */
public interface DataValue extends DataElement, ch.talterio.jastine.model.FieldModel {

    Object getObjectValue();

    void setValue(Object value);

    double getDoubleValue();

    default double getNumericValue() {
        return getDoubleValue();
    }

    /** The value as a number (0 when empty), under the name of the 003 form controller. */
    default double getNumber() {
        return getDoubleValue();
    }

}
