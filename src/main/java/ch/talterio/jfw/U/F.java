package ch.talterio.jfw.U;

import ch.talterio.jfw.tools.ValueChange;

/**
 * ValueChange under the obfuscated names of 011_B: A() the number, B() the value, A(value) replaces
 * the value.
 */
public class F extends ValueChange {

    public F(ValueChange change) {
        super(change);
    }

    public static F of(ValueChange change) {
        return change instanceof F ? (F) change : new F(change);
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
