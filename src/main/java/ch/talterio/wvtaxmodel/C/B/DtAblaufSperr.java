package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.T;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.U.F;

/**
 * Ablaufdatum Mitarbeitertitel
 */
public class DtAblaufSperr extends T implements __ {
    /**
     * Konstruktor
     */
    public DtAblaufSperr() {
        super();
        R("WV0_DtAblaufSperr");
        X(7);
    }

    public A ⅹ() {
        // Ablaufdatum nur für Mitarbeitertitel
        if (!L("WV0_BMitarbeiTitel")) {
            return null;
        }

        return super.ⅹ();
    }

    /**
     * An empty date is accepted whatever the WV0_BMitarbeiTitel flag says.
     */
    public boolean C(F value) {
        // This is parsed before the null check, but the result is used only when value.B() is
        // non-null.
        final A date = ch.talterio.jfw.U.C.B(value.B());

        if (value.B() == null) {
            // Leeres Datum zulassen
            return true;
        }

        // The comparison date is fetched from E_2 on every call, so the limit moves with the
        // current date. The error message shows that date.
        final A nowDate = E_2.M().G().u();
        if (A.B(nowDate, date)) {
            // nicht in Vergangenheit
            A(new ch.talterio.jastine.K.C("_Datum.MATitSperreNachX",
                        new Object[] { A.C(nowDate) }));

            return false;
        }

        return true;
    }

    public void Ē() {
        // Dialog mit der Checkbox "MITARBEITER" mit beobachten
        // es muss z.B. wenn die CheckBox "MITARBEITER" gesetzt ist
        // sich der Wert dieses Feldes ändern
        super.Ē();
        M("WV0_BMitarbeiTitel").C(this);
    }

    public void ď() {
        // 'Unwatch' der CheckBox
        super.ď();

        if (M("WV0_BMitarbeiTitel") != null) {
            M("WV0_BMitarbeiTitel").D(this);
        }
    }
}
