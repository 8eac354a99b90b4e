/*
 * Computes a number from three other keyed entries. The result is zero when the boolean
 * "WV0_BESteuerAuszugRevoked" is set. Otherwise it is "WV0_NBuchwertSteuerwert" if ċ() holds for
 * it, else "WV0_NSteuerwertTotal" if ċ() holds for that, else zero. Ē passes this object to C on
 * exactly those three keys and ď passes it to D, so the two lists must stay in step when a source
 * is added.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Buchwert oder Steuerwert
 */
public class BuchwertOderSteuerwert extends v implements __ {

    public BuchwertOderSteuerwert() {
        super();
        R("WV0_NBuchwertOderSteuerwert");
    }

    public double ↂ() {
        boolean bSteuerAuszug = L("WV0_BESteuerAuszugRevoked");
        // i(true) is set before branching, and only the final fall-through, where neither source
        // passes ċ(), resets it with i(false). The revoked case therefore returns 0.0 while i
        // stays true.
        i(true);
        if (bSteuerAuszug) {
            return 0.0;
        } else if (M("WV0_NBuchwertSteuerwert").ċ()) {
            return H("WV0_NBuchwertSteuerwert");
        } else if (M("WV0_NSteuerwertTotal").ċ()) {
            return H("WV0_NSteuerwertTotal");	//falls kein Buchwert vorhanden ist
        } else {
            i(false);
            return 0.0;
        }
    }

    /**
     * Returns true for any field without consulting the superclass C.
     */
    public boolean C(F field) {
        return true;
    }

    public void Ē() {
        super.Ē();
        M("WV0_BESteuerAuszugRevoked").C(this);
        M("WV0_NBuchwertSteuerwert").C(this);
        M("WV0_NSteuerwertTotal").C(this);
    }

    public void ď() {
        super.ď();
        // Each D call is preceded by a null check on the lookup, whereas Ē calls C on the same
        // keys without one.
        if (M("WV0_BESteuerAuszugRevoked") != null) M("WV0_BESteuerAuszugRevoked").D(this);
        if (M("WV0_NBuchwertSteuerwert") != null) M("WV0_NBuchwertSteuerwert").D(this);
        if (M("WV0_NSteuerwertTotal") != null) M("WV0_NSteuerwertTotal").D(this);
    }
}
