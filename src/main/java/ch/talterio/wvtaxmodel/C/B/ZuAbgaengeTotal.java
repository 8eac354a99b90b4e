/*
 * Totals quantities from "WM0_TblVeraenderungen". The "WM0_NMenge" sum obtained through A with
 * selector 16 is added, and the one obtained with selector 32 is subtracted. Ē passes this object
 * to the table and to its columns "WM0_NArt", "WM0_NMenge" and "WM0_DtVeraenderung". ď reverses
 * each of these with null-checked calls.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Total Zu-/Abgänge
 */
public class ZuAbgaengeTotal extends v implements __ {

    public ZuAbgaengeTotal() {
        super();
        // Read as a DecimalFormat pattern, this keeps up to four decimals with grouping, so 1000
        // shows as 1,000 and 3.25 as 3.25.
        j("#,##0.####");
        Â(4);
        R("WV0_NZuAbgaengeTotal");
        X(5);
    }

    public double ↂ() {

        double dRetValue = 0;
        ((G) ĝ().E("WM0_TblVeraenderungen")).V("WM0_NArt");

        // Example: results of 150 for selector 16 and 40 for selector 32 give 110.0. A larger
        // result for 32 makes the total negative.
        dRetValue +=
                ((G) ĝ().E("WM0_TblVeraenderungen")).A("WM0_NMenge", 16);
        dRetValue -=
                ((G) ĝ().E("WM0_TblVeraenderungen")).A("WM0_NMenge", 32);

        return dRetValue;
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        ((G) M("WM0_TblVeraenderungen")).C(this);
        ((G) M("WM0_TblVeraenderungen")).B(this, "WM0_NArt");
        ((G) M("WM0_TblVeraenderungen")).B(this, "WM0_NMenge");
        ((G) M("WM0_TblVeraenderungen")).B(this, "WM0_DtVeraenderung");
    }

    public void ď() {
        super.ď();
        // Each removal repeats the null check, matching the four registrations made in Ē.
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen")).D(this);
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen")).A(this, "WM0_NArt");
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen")).A(this, "WM0_NMenge");
        if ((G) M("WM0_TblVeraenderungen") != null) ((G) M("WM0_TblVeraenderungen"))
                .A(this, "WM0_DtVeraenderung");
    }
}
