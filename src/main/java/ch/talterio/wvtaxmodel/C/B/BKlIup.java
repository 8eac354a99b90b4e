/*
 * Element for the key WV0_BKlIup, which is handed to R at construction. Its four overrides only
 * call the q implementations and add no logic of their own.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class BKlIup extends q implements __ {
    public BKlIup() {
        super();
        R("WV0_BKlIup");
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
