/*
 * Computes a private income figure. It is zero when "WV0_BESteuerAuszugRevoked" is set or when the
 * asset kind fails ch.talterio.F.A.S.A. Otherwise, categories 4 and 6 take
 * "WV0_NQualBeteiligungenErtrag". Every other category takes "WV0_NErtragTotal" when
 * "WV0_NQuoteBeteiligung" is at least 10, and zero below that. Ē passes this object to C on all
 * six keys read here, and ď removes it with null-checked D calls.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Qualifizierte Beteiligungen: Steuerertrag Privat
 */
public class QualBetStErtragPrivat extends v implements __ {

    public QualBetStErtragPrivat() {
        super();
        R("WV0_NQualBetStErtragPrivat");
        X(5);
    }

    public double ↂ() {

        // wenn EStA widerrufen: kein Wert
        if (L("WV0_BESteuerAuszugRevoked")) {
            return 0.0;
        }

        // The double asset kind is cast to int before the check, so any fraction is dropped.
        if (ch.talterio.F.A.S.A((int) H("WV0_NVermoegenArt"))) {
            // intValue truncates, so a stored 4.7 counts as category 4 and takes the first branch.
            int kat = new Double(H("WV0_NKategorie")).intValue();
            if ((kat == 4)
                    || (kat == 6)) {
                return H("WV0_NQualBeteiligungenErtrag");
            } else {
                //ab 10% Beteiligungsquote
                if (H("WV0_NQuoteBeteiligung") >= 10) {
                    // The bound is inclusive: a quota of exactly 10 returns the total, while 9.99
                    // returns 0.0.
                    return H("WV0_NErtragTotal");
                } else {
                    return 0.0;
                }
            }
        } else {
            return 0.0;
        }
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        M("WV0_BESteuerAuszugRevoked").C(this);
        M("WV0_NVermoegenArt").C(this);
        M("WV0_NKategorie").C(this);
        M("WV0_NQualBeteiligungenErtrag").C(this);
        M("WV0_NQuoteBeteiligung").C(this);
        M("WV0_NErtragTotal").C(this);
    }

    public void ď() {
        super.ď();
        if (M("WV0_BESteuerAuszugRevoked") != null) M("WV0_BESteuerAuszugRevoked").D(this);
        if (M("WV0_NVermoegenArt") != null) M("WV0_NVermoegenArt").D(this);
        if (M("WV0_NKategorie") != null) M("WV0_NKategorie").D(this);
        if (M("WV0_NQualBeteiligungenErtrag") != null) M("WV0_NQualBeteiligungenErtrag").D(this);
        if (M("WV0_NQuoteBeteiligung") != null) M("WV0_NQuoteBeteiligung").D(this);
        if (M("WV0_NErtragTotal") != null) M("WV0_NErtragTotal").D(this);
    }
}
