/*
 * Computes an amount from WV0_NStErtragTotalOhneVst. The amount is returned unchanged by default,
 * or multiplied by WV0_NEStAProzBeteiligung when the WV0_BESteuerAuszug flag is set. Ē calls
 * C(this) on all three source elements, and ď calls D(this) on each one that M does not return as
 * null. Keep both lists matching the keys read in ↂ.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Dividenden/Zinsen und übrige Eink. aus bez.St. (finaler CH Steuerabzug
 * ohne SSt)
 */
public class NStErtragOhneVstFinal extends v implements __ {
    public NStErtragOhneVstFinal() {
        super();
        R("WV0_NStErtragOhneVstFinal");
        X(5);
    }

    public double ↂ() {
        double nEStErtragTotalOhneVst = H("WV0_NStErtragTotalOhneVst");

        boolean bBESteuerauszug = L("WV0_BESteuerAuszug");

        // i receives ↁ() of the total element on both branches. The cast fails with
        // ClassCastException if that element is not a v.
        i(((v) M("WV0_NStErtragTotalOhneVst")).ↁ());

        // This is a plain product with no division, so the factor is used as it stands: a total of
        // 1000 with a factor of 0.25 gives 250.
        if (bBESteuerauszug) {
            return (H("WV0_NEStAProzBeteiligung") *
                   nEStErtragTotalOhneVst);
        }

        return nEStErtragTotalOhneVst;
    }

    public boolean C(F value) {
        return super.C(value);
    }

    /**
     * Observers
     */
    public void Ē() {
        super.Ē();
        M("WV0_NStErtragTotalOhneVst").C(this);
        M("WV0_BESteuerAuszug").C(this);
        M("WV0_NEStAProzBeteiligung").C(this);
    }

    /**
     * Detach observers
     */
    public void ď() {
        super.ď();

        if (M("WV0_NStErtragTotalOhneVst") != null) {
            M("WV0_NStErtragTotalOhneVst").D(this);
        }

        if (M("WV0_BESteuerAuszug") != null) {
            M("WV0_BESteuerAuszug").D(this);
        }

        if (M("WV0_NEStAProzBeteiligung") != null) {
            M("WV0_NEStAProzBeteiligung").D(this);
        }
    }
}
