/*
 * Checks a currency code entry in C: a null value is accepted, text with any digit is rejected,
 * and otherwise the upper-cased text is written back through f.A.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class CWaehrungCode extends ch.talterio.jastine.E.R implements ch.talterio.jastine.E.__ {

 	public CWaehrungCode() {
		R("WV0_CWaehrungCode");
		À(3);
	}

 	/* BD *************************** Normale Logik Beginn ****************************/
	public String 〡() {
		return super.〡();
	}
	
	/* ED *************************** Normale Logik Ende ******************************/

	/* BD ****************************** EVL Framework ********************************/
	
	public boolean C(F f) { 
		// A null value returns true whatever super.C says. A non-null value that fails super.C
		// returns false.
		if (!super.C(f) || f.B() == null)
			return f.B() == null;
		
        String elem = ((String)f.B()).toUpperCase();
        // "\\D*" matches only text without any digit, so "chf" passes and becomes "CHF", while
        // "US1" is rejected.
        if (!elem.matches("\\D*")) {
            h("_DiesesFeldDarfKeineZahlenHaben");
            return false;
        }
        
        f.A(elem);
		return true;
	}

	
	public void Ē() {
		super.Ē();
	}
	
	public void ď() {
		super.ď();
	}
	
	/* ED ****************************** EVL Framework ********************************/
}
