package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

/**
 * Number field bound to WV0_NErtragOhneVstKursliste. Every method only delegates, so all behaviour
 * comes from the superclass.
 */
public class NErtragOhneVstKursliste extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {


	public NErtragOhneVstKursliste() {
		R("WV0_NErtragOhneVstKursliste");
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
