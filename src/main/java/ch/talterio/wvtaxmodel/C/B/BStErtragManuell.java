/*
 * Returns 1 or 0 from ↂ depending on the art number from WV0_NWertschriftArt and on the
 * WV0_BAusKursliste flag. Ē calls C(this) on exactly these two inputs, and ď calls D(this) on
 * them.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class BStErtragManuell extends ch.talterio.jastine.E.q implements ch.talterio.jastine.E.__ {

	public BStErtragManuell() {
		R("WV0_BStErtragManuell");
        X(5);
	}

	/* BD *************************** Normale Logik Beginn ****************************/

    public double ↂ() {
        // The double from H is cut to an int, so 7.9 counts as 7.
        int nStArt = new Double(H("WV0_NWertschriftArt")).intValue();
        // Art 7 yields 1 on its own, and the flag is then never queried.
        if (nStArt == 7) {
            return 1d;
        } else {
            boolean bAusKl = L("WV0_BAusKursliste");
            // Art 6 yields 1 only when the flag is false, and every other art yields 0.
            if (nStArt == 6 && !bAusKl)
                return 1d;
            else
                return 0d;
        }
    }

	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	
	public boolean C(F f) {
		return super.C(f);
	}

	
	public void Ē() {
		super.Ē();
        M("WV0_NWertschriftArt").C(this);
        M("WV0_BAusKursliste").C(this);
	}
	
	public void ď() {
        super.ď();
        // Each lookup is tested for null before D(this) is called.
        if (M("WV0_NWertschriftArt") != null)
            M("WV0_NWertschriftArt").D(this);
        if (M("WV0_BAusKursliste") != null)
            M("WV0_BAusKursliste").D(this);
	}
	
	/* ED ****************************** EVL Framework ********************************/
}
