/*
 * Formats the element's object value through NumberFormatter with grouping off when it is a
 * Number; any other value, null included, gives null.
 */
package ch.talterio.jastine.number;

import ch.talterio.jastine.elements.Element;

/**
 * A number field of the tax model as the search dialog reads it: its value as a text (a whole
 * number without decimals, e.g. a valor number); null while it has no value. Implemented by
 * number fields of the tax model.
 */
public interface NumberValue {

    default String asString() {
        Object value = ((Element) this).getObjectValue();
        if (!(value instanceof Number)) {
            return null;
        }
        // For example, 1234567.0 gives 1234567 and 12.5 stays 12.5.
        return NumberFormatter.format(Double.valueOf(((Number) value).doubleValue()), 340, false);
    }

}
