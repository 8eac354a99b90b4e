/*
 * Declares a class extending R that calls R with "WV0_CBezeichnungKursliste" after an explicit
 * super(). Each overridden method just delegates to the superclass, so behaviour comes entirely
 * from R.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

public class BezeichnungKursliste extends R implements __ {

    public BezeichnungKursliste() {
        super();
        R("WV0_CBezeichnungKursliste");
    }

    public String 〡() {
        return super.〡();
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
