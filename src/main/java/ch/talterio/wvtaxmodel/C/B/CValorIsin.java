/*
 * Derives one identifier text from two other elements: 〡 returns the WV0_NValorNr value when its
 * č() holds, otherwise the WV0_CIsin text, otherwise null. Ē calls C(this) on both source elements
 * and ď calls D(this) on them, so both lists must match the keys read in 〡.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/**
 * Valor oder ISIN
 */
public class CValorIsin extends R implements __ {
    public CValorIsin() {
        super();
        R("WV0_CValorIsin");
        X(5);
    }

    public String 〡() {
        // The Valor number wins: when both are filled, the ISIN is never returned.
        if (M("WV0_NValorNr").č()) {
            // Wertschriftnummer is not empty
            return M("WV0_NValorNr").ē();
        } else if (M("WV0_CIsin").č()) {
            // ISIN
            return K("WV0_CIsin");
        }

        return null;
    }

    public boolean C(F value) {
        return super.C(value);
    }

    /**
     * Observers
     */
    public void Ē() {
        super.Ē();
        M("WV0_NValorNr").C(this);
        M("WV0_CIsin").C(this);
    }

    /**
     * Detach observers
     */
    public void ď() {
        super.ď();

        // These null checks let detaching go on even when M returns null for a key.
        if (M("WV0_NValorNr") != null) {
            M("WV0_NValorNr").D(this);
        }

        if (M("WV0_CIsin") != null) {
            M("WV0_CIsin").D(this);
        }
    }
}
