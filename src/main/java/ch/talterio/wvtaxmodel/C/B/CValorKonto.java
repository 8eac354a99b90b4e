/*
 * Builds a display text from the first of three inputs whose č() is true, tried in this order:
 * account number, ISIN, then valor number. It returns null if none qualifies. Ē and ď call C(this)
 * and D(this) on the same three fields.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class CValorKonto extends ch.talterio.jastine.E.R implements ch.talterio.jastine.E.__ {
	
	public CValorKonto() {
		R("WV0_CValorKonto");
		À(40);
		X(5);
	}

	/* BD *************************** Normale Logik Beginn ****************************/
	public String 〡() {
		
        // The order sets precedence: when both the account number and the ISIN pass č(), the
        // account number wins and the ISIN is ignored.
        if (M("WV0_CKontoNr").č()) {
            return K("WV0_CKontoNr");
        } else if (M("WV0_CIsin").č()) {
            return K("WV0_CIsin");
        } else if (M("WV0_NValorNr").č()) {
            // Unlike the two text inputs, the valor number comes from ē() on the field object
            // rather than through K.
            return M("WV0_NValorNr").ē();
        }
        return null;
	}
	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	
	public boolean C(F f) {
		return super.C(f);
	}

	
	public void Ē() {
		super.Ē();
        M("WV0_CKontoNr").C(this);
        M("WV0_CIsin").C(this);
        M("WV0_NValorNr").C(this);
	}
	
	public void ď() {
		super.ď();
        if (M("WV0_CKontoNr") != null)
            M("WV0_CKontoNr").D(this);
        if (M("WV0_CIsin") != null)
            M("WV0_CIsin").D(this);
        if (M("WV0_NValorNr") != null)
            M("WV0_NValorNr").D(this);
	}
	
	/* ED ****************************** EVL Framework ********************************/
}
