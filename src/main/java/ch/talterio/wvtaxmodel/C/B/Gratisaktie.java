/*
 * Builds a display text from the "WE0_NErtragTotal" column of table "WE0_TblErtraege", aggregated
 * by A with argument 4. When that amount is positive, the text is a localized label followed by
 * the amount formatted without decimals; otherwise the result is null. The label depends on
 * whether the category from "WV0_NKategorie" passes ch.talterio.F.A.N.A and on a flag from
 * E_2.M().G(). Ē attaches this object to the table, to the columns "WE0_BIstGA" and
 * "WE0_NErtragTotal", and to the category entry; ď detaches the same set.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

import java.text.DecimalFormat;

public class Gratisaktie extends R implements __ {

    public Gratisaktie() {
        R("WV0_CGratisaktie");
        X(5);
    }

    public String 〡() {

        String sRetValue = null;
        double dBetreffnis = ((G) ĝ().E("WE0_TblErtraege")).A("WE0_NErtragTotal",
                4);
        // With DecimalFormat's default half-even rounding this pattern drops decimals and groups
        // digits, so 1234567.6 becomes 1,234,568.
        DecimalFormat format = new DecimalFormat("###,###,##0");

        // A zero or negative total skips the text entirely, so 〡 returns null rather than an empty
        // string.
        if (dBetreffnis > 0) {

            String sText;
            int katArt = (int) M("WV0_NKategorie").Đ();

            // Both branches choose between the same two message keys. They differ only in which
            // flag decides: S() for categories accepted by N.A, and K() for all others.
            if (ch.talterio.F.A.N.A(katArt)) {
                if (E_2.M().G().S()) {
                    sText = ch.talterio.jfw.Q.吸().ł("_FormToolTip.GA_Wahldividende_Betreffnis");
                } else {
                    sText = ch.talterio.jfw.Q.吸().ł("_FormToolTip.GA_Betreffnis");
                }
            } else {
                if (E_2.M().G().K()) {
                    sText = ch.talterio.jfw.Q.吸().ł("_FormToolTip.GA_Wahldividende_Betreffnis");
                } else {
                    sText = ch.talterio.jfw.Q.吸().ł("_FormToolTip.GA_Betreffnis");
                }
            }
            // Example: for a total of 12500.0 the result is the label, a space, then 12,500.
            sRetValue = sText + " " + format.format(dBetreffnis);
        }

        return sRetValue;
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        ((G) M("WE0_TblErtraege"))
                .B(this, "WE0_BIstGA");
        ((G) M("WE0_TblErtraege")).C(this);
        ((G) M("WE0_TblErtraege"))
                .B(this, "WE0_NErtragTotal");
        M("WV0_NKategorie").C(this);

    }

    public void ď() {
        super.ď();
        if ((G) M("WE0_TblErtraege") != null) ((G) M("WE0_TblErtraege"))
                .A(this, "WE0_BIstGA");
        if ((G) M("WE0_TblErtraege") != null) ((G) M("WE0_TblErtraege")).D(this);
        if ((G) M("WE0_TblErtraege") != null) ((G) M("WE0_TblErtraege"))
                .A(this, "WE0_NErtragTotal");
        if (M("WV0_NKategorie") != null) M("WV0_NKategorie").D(this);
    }
}
