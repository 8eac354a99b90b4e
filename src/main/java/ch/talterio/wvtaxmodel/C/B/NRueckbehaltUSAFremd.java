/*
 * Numeric element for WV0_NRueckbehaltUSAFremd that refuses negative input and otherwise defers to
 * v.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Rückbehalt USA/weiterer an/von Fremdbanken
 */
public class NRueckbehaltUSAFremd extends v implements __ {
    public NRueckbehaltUSAFremd() {
        super();
        j("#,##0.##");
        Â(2);
        R("WV0_NRueckbehaltUSAFremd");
        À(9);
    }

    public double ↂ() {
        return super.ↂ();
    }

    public boolean C(F value) {
        final double val = value.A();

        // A negative entry is refused: h gets _Validierung.WertNegativ, the input is cleared with
        // value.A(null), and false is returned without reaching super.C. Zero passes.
        if (val < 0) {
            h("_Validierung.WertNegativ");
            value.A(null);

            return false;
        }

        return super.C(value);
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }
}
