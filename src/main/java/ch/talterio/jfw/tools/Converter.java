/*
 * One static conversion from a numeric model value to Boolean; Boolean.valueOf returns the shared
 * TRUE or FALSE instance.
 */
package ch.talterio.jfw.tools;

/**
 * Conversions of model values for the widgets.
 */
public class Converter {

    /** A yes/no field's number as a truth value: anything but 0 is true, no value is false. */
    public static Boolean toBoolean(Double value) {
        return Boolean.valueOf(value != null && value.doubleValue() != 0);
    }

}
