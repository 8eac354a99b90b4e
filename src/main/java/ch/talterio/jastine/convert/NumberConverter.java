/*
 * Converts a view value for the model through the inherited keyOf alone, adding no steps of its
 * own.
 */
package ch.talterio.jastine.convert;

import ch.talterio.jfw.convert.ValueConverter;

/**
 * A chosen code entry is stored as the number of its code.
 */
public class NumberConverter extends ValueConverter {

    @Override
    public Object toModel(Object viewValue) {
        return keyOf(viewValue);
    }

}
