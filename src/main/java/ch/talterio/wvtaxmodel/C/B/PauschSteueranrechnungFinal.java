/*
 * Derives its number from "WV0_NPauschSteueranrechnungWaehrung", multiplied by
 * "WV0_NEStAProzBeteiligung" whenever the boolean "WV0_BESteuerAuszug" is set. Ē passes this
 * object to C on all three keys, and ď undoes each with D after a null check.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Pauschale Steueranrechnung, bei EStA anteilsmässig
 */
public class PauschSteueranrechnungFinal extends v implements __ {

    public PauschSteueranrechnungFinal() {
        super();
        R("WV0_NPauschSteueranrechnungFinal");
        X(5);
    }

    public double ↂ() {
        double dRetValue = H("WV0_NPauschSteueranrechnungWaehrung");

        // Example: 200.0 with a share of 0.5 gives 100.0. The share is applied as a plain factor,
        // so a stored 50 would give 10000.0.
        if (L("WV0_BESteuerAuszug")) {
            //bei EStA mit der prozentualen Beteiligung multiplizieren
            return H("WV0_NEStAProzBeteiligung") * dRetValue;
        } else {
            return dRetValue;
        }
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        M("WV0_NPauschSteueranrechnungWaehrung").C(this);
        M("WV0_BESteuerAuszug").C(this);
        M("WV0_NEStAProzBeteiligung").C(this);
    }

    public void ď() {
        super.ď();
        if (M("WV0_NPauschSteueranrechnungWaehrung") != null) M("WV0_NPauschSteueranrechnungWaehrung").D(this);
        if (M("WV0_BESteuerAuszug") != null) M("WV0_BESteuerAuszug").D(this);
        if (M("WV0_NEStAProzBeteiligung") != null) M("WV0_NEStAProzBeteiligung").D(this);
    }
}
