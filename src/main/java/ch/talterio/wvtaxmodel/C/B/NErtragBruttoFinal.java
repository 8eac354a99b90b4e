/*
 * Derives the final gross income. ↂ starts from the WV0_NErtragBrutto value and multiplies it by
 * WV0_NEStAProzBeteiligung when WV0_BESteuerAuszug is true. Ē and ď call C(this) and D(this) on
 * these three inputs.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class NErtragBruttoFinal extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {

	public NErtragBruttoFinal() {
		R("WV0_NErtragBruttoFinal");
		X(5);
	}

	/* BD *************************** Normale Logik Beginn ****************************/
	/** Bei E-Steuerauszug wird der Bruttoertrag mit der prozentualen Beteiligung multipliziert.
	 */
	public double ↂ() {
		double brutto = H("WV0_NErtragBrutto");
		boolean bAusEsta = L("WV0_BESteuerAuszug");
		// The ↁ() result of the gross field is passed to i on every call, before either branch
		// returns.
		i(((ch.talterio.jastine.E.v)M("WV0_NErtragBrutto")).ↁ());
        if (bAusEsta) {
            // Example: a gross value of 1000 with a factor of 0.25 gives 250, but a factor of 25
            // gives 25000. No division by 100 takes place.
            return H("WV0_NEStAProzBeteiligung")*brutto;
        } else {
            return brutto;
        }
	}

	
	/* ED *************************** Normale Logik Ende ******************************/

	/* BD ****************************** EVL Framework ********************************/
	public boolean C(F f) {
		return super.C(f);
	}
	
	public void Ē() {
		super.Ē();
		M("WV0_NErtragBrutto").C(this);
		M("WV0_BESteuerAuszug").C(this);
		M("WV0_NEStAProzBeteiligung").C(this);
	}
	
	public void ď() {
		super.ď();
        if (M("WV0_NErtragBrutto") != null)
            M("WV0_NErtragBrutto").D(this);
        if (M("WV0_BESteuerAuszug") != null)
            M("WV0_BESteuerAuszug").D(this);
        if (M("WV0_NEStAProzBeteiligung") != null)
            M("WV0_NEStAProzBeteiligung").D(this);
	}

	/* ED ****************************** EVL Framework ********************************/
}
