/*
 * Mirrors WV0_NWaehrungKurs. ↂ returns that element's number, C refuses negative input, and Ē and
 * ď attach and detach this object on the source element.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Währungskurs für Formular
 */
public class NWaehrungKursFormular extends v implements __ {
    public NWaehrungKursFormular() {
        super();
        j("#,##0.0000");
        Â(4);
        R("WV0_NWaehrungKursFormular");
    }

    public double ↂ() {
        return (H("WV0_NWaehrungKurs"));
    }

    public boolean C(F value) {
        final double val = value.A();

        // Negative rates are refused with the key _Validierung.WertNegativ and the input is
        // cleared with value.A(null). A rate of 0 is accepted and goes on to super.C.
        if (val < 0) {
            h("_Validierung.WertNegativ");
            value.A(null);

            return false;
        }

        return super.C(value);
    }

    /**
     * Observers
     */
    public void Ē() {
        super.Ē();
        M("WV0_NWaehrungKurs").C(this);
    }

    /**
     * Detach observers
     */
    public void ď() {
        super.ď();

        if (M("WV0_NWaehrungKurs") != null) {
            M("WV0_NWaehrungKurs").D(this);
        }
    }
}
