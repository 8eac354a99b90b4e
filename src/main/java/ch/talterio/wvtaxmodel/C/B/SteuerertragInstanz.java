/*
 * Declares a numeric entry for the key "WV0_NSteuerertragInstanz" whose methods all delegate
 * unchanged to the superclass v.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class SteuerertragInstanz extends v implements __ {

    public SteuerertragInstanz() {
        R("WV0_NSteuerertragInstanz");
    }

    public double ↂ() {
        return super.ↂ();
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }
}
