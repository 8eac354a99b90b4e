/*
 * Reads its number from the "WM0_NBundOhneVst" column of the table "WM0_TblVeraenderungen" through
 * V on that table. Ē passes this object to the table with C and, for that column, with B. ď
 * reverses both with D and A, each after a null check.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Bund ohne Verrechnungssteuer
 */
public class BundOhneVst extends v implements __ {

    public BundOhneVst() {
        // Read as a DecimalFormat pattern, this groups thousands and keeps at most two decimals:
        // 1234.5 shows as 1,234.5.
        j("#,##0.##");
        Â(2);
        R("WV0_NBundOhneVst");
        À(9);
        X(5);
    }

    public double ↂ() {
        return ((G) ĝ().E("WM0_TblVeraenderungen")).V("WM0_NBundOhneVst");
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        ((G) M("WM0_TblVeraenderungen")).C(this);
        ((G) M("WM0_TblVeraenderungen")).B(this, "WM0_NBundOhneVst");
    }

    public void ď() {
        super.ď();
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen")).D(this);
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen"))
                .A(this, "WM0_NBundOhneVst");
    }
}
