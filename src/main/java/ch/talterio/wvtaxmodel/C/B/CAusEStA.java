package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

/**
 * Text field bound to WV0_CAusEStA. Every method only delegates, so all behaviour comes from the
 * superclass.
 */
public class CAusEStA extends ch.talterio.jastine.E.R implements ch.talterio.jastine.E.__ {

	/* BD *************************** Normale Logik Beginn ****************************/
	public String 〡() {
		return super.〡();
	}
	
	/* ED *************************** Normale Logik Ende ******************************/

	public CAusEStA() {
		R("WV0_CAusEStA");
	}

	/* BD ****************************** EVL Framework ********************************/
	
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
