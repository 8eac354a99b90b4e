/*
 * Element for the key WV0_NWertschriftTyp, whose constructor passes that key to R. ↂ, C, Ē and ď
 * only forward to v, so it has no logic of its own.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Wertschrift-Typ
 */
public class NWertschriftTyp extends v implements __ {
    public NWertschriftTyp() {
        super();
        R("WV0_NWertschriftTyp");
    }

    public double ↂ() {
        return super.ↂ();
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
