/*
 * Returns the text from "WV0_CAusEStA" when K yields a non-null value for it, falls back to
 * "WV0_CAusKursliste", and returns null if both are null. Ē passes this object to C on both
 * sources, and ď reverses that with null-checked D calls.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/**
 * Valorsignet aus EStA, sonst aus Kursliste
 */
public class ValorSignet extends R implements __ {

    public ValorSignet() {
        super();
        R("WV0_CValorSignet");
        X(5);
    }

    public String 〡() {

        String sRetValue = null;

        // An empty string from the first source is non-null, so it takes precedence over the
        // second source.
        if (K("WV0_CAusEStA") != null) {
            sRetValue = K("WV0_CAusEStA");
        } else if (K("WV0_CAusKursliste") != null) {
            sRetValue = K("WV0_CAusKursliste");
        }
        return sRetValue;
    }

    public boolean C(F field) {
        return super.C(field);
    }

    public void Ē() {
        super.Ē();
        M("WV0_CAusEStA").C(this);
        M("WV0_CAusKursliste").C(this);

    }

    public void ď() {
        super.ď();
        if (M("WV0_CAusEStA") != null) M("WV0_CAusEStA").D(this);
        if (M("WV0_CAusKursliste") != null) M("WV0_CAusKursliste").D(this);
    }
}
