/*
 * Passes view values on to the model, turning emptiness into null.
 */
package ch.talterio.jastine.convert;

import ch.talterio.jfw.convert.ValueConverter;

/**
 * An empty entry (nothing chosen, an empty text) is stored as no value.
 */
public class NullConverter extends ValueConverter {

    @Override
    public Object toModel(Object viewValue) {
        // Only null and the exact empty string are mapped; a blank " " and every other value pass
        // unchanged.
        return viewValue == null || "".equals(viewValue) ? null : viewValue;
    }

}
