package ch.talterio.jfw.U;

import ch.talterio.jfw.tools.ValueChange;

/**
 * ValueChange under the obfuscated names of 011_B: A() the number, B() the value, A(value) replaces
 * the value.
 */
public class F extends ValueChange {

    private final ValueChange change;

    public F(ValueChange change) {
        super(null);
        this.change = change;
    }

    public static F of(ValueChange change) {
        return change instanceof F ? (F) change : new F(change);
    }

    @Override
    public Object getNewObject() {
        return change.getNewObject();
    }

    @Override
    public void setNewValue(Object value) {
        change.setNewValue(value);
    }

    public double A() {
        return getNewValue();
    }

    public Object B() {
        return getNewObject();
    }

    public void A(Object value) {
        setNewValue(value);
    }

}
