package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

/**
 * Währungskurs für Ertrag oder realisierten Verlust
 * <p>
 * Bei CHF 1.0, bei anderer Währung der Kurs aus der Kursliste,
 * ohne Währung 0.
 */
public class NWaehrungKursErtrag extends v implements __ {
    public NWaehrungKursErtrag() {
        j("#,##0.0000");
        Â(4);
        R("WV0_NWaehrungKursErtrag");
        X(13);
    }

    /**
     * The order matters here. CHF returns 1 before the Kursliste value is read, and with no
     * currency set the result is 0, not a rate.
     */
    public double ↂ() {
        if (M("WV0_NWaehrung").ċ()) {
            if (H("WV0_NWaehrung") == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                return 1;
            }

            // This is reached only for a set currency other than CHF.
            i(ⅾ());

            return H("WV0_NWaehrungKursErtragKursliste");
        }

        return 0;
    }

    public boolean C(F value) {
        final double val = value.A();

        // A negative rate is rejected and the entry cleared; 0 passes, the same as the no-currency
        // result.
        if (val < 0) {
            h("_Validierung.WertNegativ");
            value.A(null);

            return false;
        }

        X(11);

        return super.C(value);
    }

    /**
     * Observers
     */
    public void Ē() {
        super.Ē();
        M("WV0_NWaehrung").C(this);
        M("WV0_NWaehrungKursErtragKursliste").C(this);
    }

    /**
     * Detach observers
     */
    public void ď() {
        super.ď();

        if (M("WV0_NWaehrung") != null) {
            M("WV0_NWaehrung").D(this);
        }

        if (M("WV0_NWaehrungKursErtragKursliste") != null) {
            M("WV0_NWaehrungKursErtragKursliste").D(this);
        }
    }

    /**
     * This is true only when both currency and WV0_NWertschriftArt are set, the type equals 16 or 2
     * and the currency is not CHF.
     */
    public boolean getIsMandatory() {
        if (M("WV0_NWaehrung").ċ() && M("WV0_NWertschriftArt").ċ() &&
                ((H("WV0_NWertschriftArt") == 16) ||
                (H("WV0_NWertschriftArt") == 2))) {
            if (H("WV0_NWaehrung") != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                return true;
            }
        }

        return false;
    }
}
