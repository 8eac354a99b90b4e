/*
 * Checks the sign of values entered for "WV0_NBuchwertSteuerwert", depending on
 * "WV0_NWertschriftArt". For kind 24 or 25 a positive value is rejected; for any other kind a
 * negative value is rejected. Each case reports its own message key through h. C also zeroes the
 * field when "WV0_NKontoArt" is 8 and field.A() is at most the bound from E_2.M().G().g(). D
 * repeats only the sign check.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;
import ch.talterio.wvtaxmodel.C_2;

/**
 * Buchwert oder Steuerwert
 */
public class BuchwertSteuerwert extends v implements __, C_2 {

    public BuchwertSteuerwert() {
        R("WV0_NBuchwertSteuerwert");
    }

    public double ↂ() {
        return super.ↂ();
    }

    public boolean C(F field) {
        Double value = (Double) field.B();
        boolean bShorta = (H("WV0_NWertschriftArt") == 24.0) || (H("WV0_NWertschriftArt") == 25.0);
        // Example: kind 24.0 with 500.0 fails with WertPositiv, and kind 1.0 with -500.0 fails
        // with WertNegativ. A null value, or zero, passes the sign check for every kind.
        if (bShorta && (value != null) && (value > 0)) {
            h("_Validierung.WertPositiv");
            return false;
        } else if (!bShorta && (value != null) && (value < 0)) {
            h("_Validierung.WertNegativ");
            return false;
        }
        // This runs only after the sign check has passed. For account kind 8, a value at or below
        // g() is overwritten with 0.0 and still accepted.
        if ((H("WV0_NKontoArt") == 8.0) && (field.A() <= E_2.M().G().g())) {
            field.A(new Double(0.0));			//set automatically to zero
        }
        return true;
    }

    public boolean D(F field) {
        boolean bShorta = (H("WV0_NWertschriftArt") == 24.0) || (H("WV0_NWertschriftArt") == 25.0);
        Double value = (Double) field.B();
        if (bShorta && (value != null) && (value > 0)) {
            h("_Validierung.WertPositiv");
            return false;
        } else if (!bShorta && (value != null) && (value < 0)) {
            h("_Validierung.WertNegativ");
            return false;
        } else {
            return true;
        }
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }

    public boolean getIsMandatory() {
        return E_2.M().G().P() && E_2.M().¥() != 8;
    }
}
