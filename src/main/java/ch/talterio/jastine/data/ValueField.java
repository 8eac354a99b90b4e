/*
 * Adds a raw object getter to the model field view, plus aliases: assign sets the value, and
 * doubleValue reads getDoubleValue.
 */
package ch.talterio.jastine.data;

/**
 * A field of the tax model (jastine.elements.Element) under the name of 010's income page.
 */
public interface ValueField extends ch.talterio.jastine.model.ValueField {

    Object getObjectValue();

    default void assign(Object value) {
        setValue(value);
    }

    default double doubleValue() {
        return getDoubleValue();
    }

}
