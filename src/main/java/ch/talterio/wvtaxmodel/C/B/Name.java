/*
 * Holds the text entry "WV0_CName", passes 50 to À, and reports itself as always mandatory. Before
 * delegating C to the superclass, it compares the previous value from Ĉ() with the new input. On
 * any difference it writes 0 into "WV0_BAusPerueb".
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.E;
import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

public class Name extends R implements __ {

    public Name() {
        R("WV0_CName");
        À(50);
    }

    public String 〡() {
        return super.〡();
    }

    public boolean C(F field) {

        String sNameAlt = Ĉ();
        // A null input is treated as an empty string. A stored null still counts as a change,
        // because a null sNameAlt triggers the reset on its own.
        String sNameNeu = field.B() == null ? "" : (String) field.B();

        if (sNameAlt == null || !sNameAlt.equals(sNameNeu)) {
            //Namensänderung: WV0_BAusPerueb zurücksetzen
            ((E) M("WV0_BAusPerueb")).R(new Double(0));
        }

        return super.C(field);
    }

    public void Ē() {
        super.Ē();
    }

    public void ď() {
        super.ď();
    }

    public boolean getIsMandatory() {
        return true;
    }
}
