package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

/**
 * Flag field bound to WV0_BErtraegeNichtBekannt. Every method only delegates, so all behaviour
 * comes from the superclass.
 */
public class BErtraegeNichtBekannt extends ch.talterio.jastine.E.q implements ch.talterio.jastine.E.__ {


	public BErtraegeNichtBekannt() {
		R("WV0_BErtraegeNichtBekannt");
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
