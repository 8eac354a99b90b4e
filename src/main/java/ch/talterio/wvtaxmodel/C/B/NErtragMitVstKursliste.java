/*
 * Sets up its own settings in the constructor. ↂ, C, Ē and ď only call the superclass, so this
 * class adds no computation or validation of its own.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class NErtragMitVstKursliste extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {

	public NErtragMitVstKursliste() {
		j("#,##0.00");
		Â(2);
		R("WV0_NErtragMitVstKursliste");
	}


	/* BD *************************** Normale Logik Beginn ****************************/
	
	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	public double ↂ() {
		return super.ↂ();
	}
	
	public boolean C(F f) {
		return super.C(f);
	}

	
	public void Ē() {
		super.Ē();
	}
	
	public void ď() {
		super.ď();
	}
	
	/* ED ****************************** EVL Framework ********************************/
}
