package ch.talterio.jfw.convert;

/**
 * Converts between the value a widget shows (a selected entry, a check mark) and the value of
 * the tax-model field it is bound to. This one passes values on unchanged; the converters of
 * the forms (KeyChoiceConverter, CheckBoxConverter, NullConverter, ...) extend it.
 */
public class ValueConverter {

    /** The model value of a widget value. */
    public Object toModel(Object viewValue) {
        return viewValue;
    }

    /** The widget value of a model value. */
    public Object toView(Object modelValue) {
        return modelValue;
    }

    /** The number of an entry's key: entries of code tables and lists, or numbers. */
    public static Double keyOf(Object entry) {
        if (entry == null) {
            return null;
        }
        if (entry instanceof Number) {
            return Double.valueOf(((Number) entry).doubleValue());
        }
        if (entry instanceof ch.talterio.jfw.V.B) {
            return Double.valueOf(((ch.talterio.jfw.V.B) entry).getKey());
        }
        if (entry instanceof ch.talterio.jfw.code.CodeEntry) {
            return Double.valueOf(((ch.talterio.jfw.code.CodeEntry) entry).getCode());
        }
        return null;
    }

}
