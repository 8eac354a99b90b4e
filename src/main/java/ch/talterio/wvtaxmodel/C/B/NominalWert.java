/*
 * Declares a numeric entry for "WV0_NNominalWert" that sets a four-decimal pattern, passes 4 to Â
 * and 9 to À. Its remaining methods only delegate to the superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Nominalwert (auf 4 Stellen nach dem Komma)
 */
public class NominalWert extends v implements __ {

    public NominalWert() {
        super();
        // Read as a DecimalFormat pattern, 1234.56789 shows as 1,234.5679.
        j("#,##0.####");			//max 4 Stellen
        Â(4);
        R("WV0_NNominalWert");
        À(9);
    }

    public double ↂ() {
        return super.ↂ();
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }
}
