package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.StringElement;
import ch.talterio.jfw.U.F;
import ch.talterio.jfw.tools.ValueChange;

/**
 * StringElement under the obfuscated names of 011_B: 〡 is the calculation (getStringValue), Ĉ the
 * stored text, C the check on entry, Ē/ď the listener hooks.
 */
public class R extends StringElement implements E {

    @Override
    public String getStringValue() {
        return 〡();
    }

    public String 〡() {
        return super.getStringValue();
    }

    /** The stored text. */
    public String Ĉ() {
        return super.getStringValue();
    }

    @Override
    public boolean validate(ValueChange change) {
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
