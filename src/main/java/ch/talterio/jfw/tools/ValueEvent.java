package ch.talterio.jfw.tools;

/**
 * ValueChange under the names of the model fields.
 */
public class ValueEvent extends ValueChange {

    private final ValueChange change;

    public ValueEvent(ValueChange change) {
        super(null);
        this.change = change;
    }

    public static ValueEvent of(ValueChange change) {
        return change instanceof ValueEvent ? (ValueEvent) change : new ValueEvent(change);
    }

    @Override
    public Object getNewObject() {
        return change.getNewObject();
    }

    @Override
    public void setNewValue(Object value) {
        change.setNewValue(value);
    }

    public double getNumber() {
        return getNewValue();
    }

    public Object getValue() {
        return getNewObject();
    }

    public void setValue(Object value) {
        setNewValue(value);
    }

}
