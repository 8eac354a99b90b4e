/*
 * Overrides DateElement's date value, entry check and listener hooks so that each runs through a
 * second method: ⅹ, C, Ē or ď. Each second method calls the DateElement code through super. A
 * subclass can therefore override the second method and still reach that code.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.DateElement;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.U.F;
import ch.talterio.jfw.tools.ValueChange;

/**
 * DateElement under the obfuscated names of 011_B: ⅹ is the calculation (getDateValue), C the
 * check on entry, Ē/ď the listener hooks.
 */
public class T extends DateElement implements E {

    @Override
    public A getDateValue() {
        return ⅹ();
    }

    public A ⅹ() {
        // The date from DateElement is passed through A.of, so callers receive an A.
        return A.of(super.getDateValue());
    }

    @Override
    public boolean validate(ValueChange change) {
        // F.of converts the ValueChange before DateElement's validate receives it through C.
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
