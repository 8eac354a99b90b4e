package ch.talterio.jfw.tools;

/**
 * A value on its way into a field: the validators of the tax model read it, may replace it
 * (setNewValue(null) clears the entry) and accept or reject it. Numbers are held as Double. The
 * other names of the parts (ValueEvent, InputValue, jfw.U.F) are views on one ValueChange.
 */
public class ValueChange {

    /**
     * Only used when change is null; a view leaves it null.
     */
    private Object newValue;

    /** The change this one is a view on; null for the change itself. */
    private final ValueChange change;

    public ValueChange(Object newValue) {
        this.newValue = toDouble(newValue);
        this.change = null;
    }

    /** A view under other member names on the given change: reads and writes go to it. */
    protected ValueChange(ValueChange change) {
        this.change = change;
    }

    /** Integer, Long and BigDecimal values become Double, the type every number of the tax model has. */
    public static Object toDouble(Object value) {
        // For example Integer 5 becomes 5.0; a Double, a String or null comes back as it is.
        if (value instanceof Number && !(value instanceof Double)) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        return value;
    }

    public Object getNewObject() {
        return change != null ? change.getNewObject() : newValue;
    }

    public void setNewValue(Object value) {
        if (change != null) {
            change.setNewValue(value);
        } else {
            newValue = toDouble(value);
        }
    }

    /** The value as a number; 0 when it is empty or no number. */
    public double getNewValue() {
        Object value = getNewObject();
        // An empty value, a String or a Boolean all give 0, so this result can't tell a stored 0
        // from no number.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

}
