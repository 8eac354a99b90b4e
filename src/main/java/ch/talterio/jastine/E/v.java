/*
 * Overrides NumberElement's value, entry check, commit check, listener hooks and entry so that
 * each runs through a second method that calls the NumberElement code through super. It also keeps
 * a copy of the stored number in 偨. Within this class, 偨 is written only in setValue.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jfw.U.F;
import ch.talterio.jfw.tools.ValueChange;

/**
 * NumberElement under the obfuscated names of 011_B: ↂ is the calculation (getNumberValue), C the
 * check on entry (validate), D the check at commit (verify), Ē/ď the listener hooks
 * (addListeners/removeListeners), Q the entry (enter).
 */
public class v extends NumberElement implements E {

    /** The stored number, 0 while the field is empty (numberValue). */
    protected double 偨;

    @Override
    public void setValue(Object newValue) {
        super.setValue(newValue);
        // Copying after super.setValue picks up the number that NumberElement has just stored for
        // this value.
        偨 = numberValue;
    }

    @Override
    public double getNumberValue() {
        return ↂ();
    }

    public double ↂ() {
        return super.getNumberValue();
    }

    @Override
    public boolean validate(ValueChange change) {
        return C(F.of(change));
    }

    public boolean C(F value) {
        return super.validate(value);
    }

    @Override
    public boolean verify(ValueChange change) {
        // The ValueChange is converted by F.of and checked by NumberElement's verify through D,
        // just as validate runs through C.
        return D(F.of(change));
    }

    public boolean D(F value) {
        return super.verify(value);
    }

    @Override
    public void addListeners() {
        Ē();
    }

    public void Ē() {
        super.addListeners();
    }

    @Override
    public void removeListeners() {
        ď();
    }

    public void ď() {
        super.removeListeners();
    }

    @Override
    public boolean enter(Object newValue) {
        // Entry runs through Q, which hands the new value to NumberElement's enter and returns its
        // result.
        return Q(newValue);
    }

    public boolean Q(Object newValue) {
        return super.enter(newValue);
    }

    /** Negative values allowed; number fields take any sign, so this changes nothing. */
    public void j(boolean signed) {
    }

    // The names of 009.

    /** setModified: the value counts as entered (009 h(true) after the Kursliste set it). */
    public void h(boolean changed) {
        // The flag passes straight to setModified, so h(false) clears the mark as well.
        setModified(changed);
    }

}
