/*
 * Element class for the key WV0_BESteuerAuszugRevoked, which the constructor passes to R. ↂ, C, Ē
 * and ď only forward to q, so all of its behaviour comes from that superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class BESteuerAuszugRevoked extends q implements __ {
    /**
     * Konstruktor
     */
    public BESteuerAuszugRevoked() {
        super();
        R("WV0_BESteuerAuszugRevoked");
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
