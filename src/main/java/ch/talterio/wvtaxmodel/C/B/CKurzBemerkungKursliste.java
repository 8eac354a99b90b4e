package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class CKurzBemerkungKursliste extends ch.talterio.jastine.E.R implements ch.talterio.jastine.E.__ {


	public CKurzBemerkungKursliste() {
		R("WV0_CKurzBemerkungKursliste");
	}


	/* BD *************************** Normale Logik Beginn ****************************/
	
	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	public String 〡() {
		return super.〡();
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
