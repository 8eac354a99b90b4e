/*
 * Chooses which tax value to show: WV0_NSteuerwertStueckCHF when WV0_NWertart equals 2, otherwise
 * WV0_NSteuerwertProzent. Ē calls C(this) on four elements and ď calls D(this) on each one that is
 * non-null.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Steuerwert pro Stück / Prozent
 */
public class NSteuerwertStueckProzent extends v implements __ {
    public NSteuerwertStueckProzent() {
        super();
        j("#,##0.##");
        Â(2);
        R("WV0_NSteuerwertStueckProzent");
    }

    public double ↂ() {
        boolean bAusDialog = L("WV0_BAusDialog");
        // This is an exact double comparison, so any other Wertart value falls through to the
        // percentage, including 0, 1, 3 and an unset element.
        boolean bPerueb = (H("WV0_NWertart") == 2); //2 ist CHF

        if (bPerueb) {
            return H("WV0_NSteuerwertStueckCHF");
        }

        return H("WV0_NSteuerwertProzent");
    }

    public boolean C(F value) {
        return super.C(value);
    }

    /**
     * Observers
     */
    public void Ē() {
        super.Ē();
        // The four keys attached here must stay identical to the four detached in ď.
        M("WV0_BAusDialog").C(this);
        M("WV0_NWertart").C(this);
        M("WV0_NSteuerwertStueckCHF").C(this);
        M("WV0_NSteuerwertProzent").C(this);
    }

    /**
     * Detach observers
     */
    public void ď() {
        super.ď();

        if (M("WV0_BAusDialog") != null) {
            M("WV0_BAusDialog").D(this);
        }

        if (M("WV0_NWertart") != null) {
            M("WV0_NWertart").D(this);
        }

        if (M("WV0_NSteuerwertStueckCHF") != null) {
            M("WV0_NSteuerwertStueckCHF").D(this);
        }

        if (M("WV0_NSteuerwertProzent") != null) {
            M("WV0_NSteuerwertProzent").D(this);
        }
    }
}
