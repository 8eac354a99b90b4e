/*
 * Overrides BooleanElement's number value, entry check and listener hooks so that each runs
 * through a second method: ↂ, C, Ē or ď. Each second method calls the BooleanElement code through
 * super, which leaves a subclass one point each to change.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.BooleanElement;
import ch.talterio.jfw.U.F;
import ch.talterio.jfw.tools.ValueChange;

/**
 * BooleanElement under the obfuscated names of 011_B: ↂ is the calculation, C the check on entry,
 * Ē/ď the listener hooks.
 */
public class q extends BooleanElement implements E {

    @Override
    public double getNumberValue() {
        return ↂ();
    }

    public double ↂ() {
        return super.getNumberValue();
    }

    @Override
    public boolean validate(ValueChange change) {
        // F.of converts the ValueChange before BooleanElement's validate receives it through C.
        return C(F.of(change));
    }

    public boolean C(F value) {
        return super.validate(value);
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

}
