/*
 * Filters view values on their way to the model, passing on only ticked ones.
 */
package ch.talterio.jastine.convert;

import ch.talterio.jfw.convert.ValueConverter;

/**
 * A yes/no field that is either ticked (1) or has no value: an unticked box stores no value.
 */
public class BooleanNullConverter extends ValueConverter {

    @Override
    public Object toModel(Object viewValue) {
        // With && binding first: 2 or Boolean.TRUE pass unchanged; 0, 0.0, Boolean.FALSE and the
        // text "1" become null.
        return viewValue instanceof Number && ((Number) viewValue).doubleValue() != 0
                || Boolean.TRUE.equals(viewValue) ? viewValue : null;
    }

}
