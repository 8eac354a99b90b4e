/*
 * Produces an income amount in the reference currency. By default it is the superclass value. When
 * ċ() holds for both rate entries, it is replaced by "WV0_NQualBeteiligungenErtragFremd" times
 * "WV0_NWaehrungKursErtrag" divided by "WV0_NWaehrungFaktor". The flag set through i follows
 * whether the foreign amount passes ċ(). C rejects negative input and, when the foreign amount is
 * non-zero, resets the rate entry before delegating.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Qualifizierte Beteiligungen Ertrag in Referenzwährung
 */
public class QualBeteiligungenErtrag extends v implements __ {

    public QualBeteiligungenErtrag() {
        super();
        R("WV0_NQualBeteiligungenErtrag");
        À(9);
    }

    public double ↂ() {

        L("WV0_BAusDialog");

        double dRetValue = super.ↂ();
        // Example: a foreign amount of 1000.0 with rate 1.10 and factor 1 gives 1100.0. Rate 110.0
        // with factor 100 also gives 1100.0.
        if (M("WV0_NWaehrungFaktor").ċ() && M("WV0_NWaehrungKursErtrag").ċ()) {
            //Umrechnung des Ertrags in Fremdwährung
            dRetValue = H("WV0_NQualBeteiligungenErtragFremd") * H("WV0_NWaehrungKursErtrag")
                    / H("WV0_NWaehrungFaktor");
        }

        // i depends only on the foreign amount, regardless of whether the conversion above ran.
        if (M("WV0_NQualBeteiligungenErtragFremd").ċ()) {
            i(true);
        } else {
            i(false);
        }

        return dRetValue;
    }

    public boolean C(F field) {

        // Negative input is rejected with message key "_NumberMethoden_MinValue" and argument "0";
        // zero itself is allowed.
        if ((field.A()) < 0.0) {
            A("_NumberMethoden_MinValue", new String[]{"0"});
            return false;
        }
        //bei Ertrag in Fremdwährung: WV0_NWaehrungKursErtrag zurücksetzen
        if (H("WV0_NQualBeteiligungenErtragFremd") != 0) {
            ((v) M("WV0_NWaehrungKursErtrag")).P(null);
            ((v) M("WV0_NWaehrungKursErtrag")).X(11);
        }
        // The rate reset above happens before super.C runs, so it takes effect even if the
        // superclass then rejects the input.
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        M("WV0_BAusDialog").C(this);
        M("WV0_NWaehrungFaktor").C(this);
        M("WV0_NWaehrungKursErtrag").C(this);
        M("WV0_NQualBeteiligungenErtragFremd").C(this);

    }

    public void ď() {
        super.ď();
        if (M("WV0_BAusDialog") != null) M("WV0_BAusDialog").D(this);
        if (M("WV0_NWaehrungFaktor") != null) M("WV0_NWaehrungFaktor").D(this);
        if (M("WV0_NWaehrungKursErtrag") != null) M("WV0_NWaehrungKursErtrag").D(this);
        if (M("WV0_NQualBeteiligungenErtragFremd") != null) M("WV0_NQualBeteiligungenErtragFremd").D(this);
    }
}
