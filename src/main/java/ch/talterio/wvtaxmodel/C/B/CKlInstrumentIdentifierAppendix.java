/*
 * String element for the key WV0_CKlInstrumentIdentifierAppendix, which the constructor passes to
 * R. 〡, C, Ē and ď each forward to the superclass R, so this class adds nothing beyond its key.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/**
 * Anhängsel des Instrument Identifier
 */
public class CKlInstrumentIdentifierAppendix extends R
    implements __ {
    /**
     * Konstruktor
     */
    public CKlInstrumentIdentifierAppendix() {
        super();
        R("WV0_CKlInstrumentIdentifierAppendix");
    }

    public String 〡() {
        return super.〡();
    }

    public boolean C(F value) {
        return super.C(value);
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }
}
