package ch.talterio.jfw.tools;

/**
 * A value on its way into a field: the validators of the tax model read it, may replace it
 * (setNewValue(null) clears the entry) and accept or reject it. Numbers are held as Double. The
 * other names of the parts (ValueEvent, InputValue, jfw.U.F) are views on one ValueChange.
 */
public class ValueChange {

    private Object newValue;

    public ValueChange(Object newValue) {
        this.newValue = toDouble(newValue);
    }

    /** Integer and Long values become Double, the type every number of the tax model has. */
    public static Object toDouble(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Float
                || value instanceof Short) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        return value;
    }

    public Object getNewObject() {
        return newValue;
    }

    public void setNewValue(Object value) {
        newValue = toDouble(value);
    }

    /** The value as a number; 0 when it is empty or no number. */
    public double getNewValue() {
        Object value = getNewObject();
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

}
