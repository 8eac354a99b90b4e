package ch.talterio.jfw.tools;

/**
 * ValueChange under the names of the form fields.
 */
public class InputValue extends ValueChange {

    private final ValueChange change;

    public InputValue(ValueChange change) {
        super(null);
        this.change = change;
    }

    public static InputValue of(ValueChange change) {
        return change instanceof InputValue ? (InputValue) change : new InputValue(change);
    }

    @Override
    public Object getNewObject() {
        return change.getNewObject();
    }

    @Override
    public void setNewValue(Object value) {
        change.setNewValue(value);
    }

    public double getDouble() {
        return getNewValue();
    }

    public Object getValue() {
        return getNewObject();
    }

    public void setValue(Object value) {
        setNewValue(value);
    }

}
