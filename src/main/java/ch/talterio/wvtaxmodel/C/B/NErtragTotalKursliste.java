/*
 * Numeric element, extending v, for the key WV0_NErtragTotalKursliste; the constructor passes the
 * key to R. Every override merely forwards to v, so all of its behaviour is inherited.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class NErtragTotalKursliste extends v implements __ {
    /**
     * Konstruktor
     */
    public NErtragTotalKursliste() {
        super();
        R("WV0_NErtragTotalKursliste");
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
