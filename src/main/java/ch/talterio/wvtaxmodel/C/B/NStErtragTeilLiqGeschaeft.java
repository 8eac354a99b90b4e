/*
 * Computes a partial-liquidation income in ↂ. It returns 0 when WV0_BESteuerAuszugRevoked is true
 * or when the WV0_NVermoegenArt value fails ch.talterio.F.A.S.B. Otherwise it returns the sum of
 * the two Bund amounts, but only for category 2 or 5 with WV0_NQuoteBeteiligung of at least 10. Ē
 * and ď call C(this) and D(this) on all six inputs that ↂ reads.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class NStErtragTeilLiqGeschaeft extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {

	public NStErtragTeilLiqGeschaeft() {
		j("#,##0.##");
		Â(2);
		R("WV0_NStErtragTeilLiqGeschaeft");
		X(5);
	}

	/* BD *************************** Normale Logik Beginn ****************************/
	
	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	public double ↂ() {
		// The revoked flag is checked first. When it is true, none of the other inputs is read.
		if (L("WV0_BESteuerAuszugRevoked")) {
			return 0.0;
		} else {
		
            // The (int) cast cuts the WV0_NVermoegenArt number before it is checked.
            boolean isVerm = ch.talterio.F.A.S.B((int)H("WV0_NVermoegenArt"));  
            
            if (isVerm) {
                // The category is cut to an int, so 5.7 counts as 5, while the quote is compared
                // as a double without cutting.
                int kat = new Double(H("WV0_NKategorie")).intValue();

                // Example: category 5, quote 10, and amounts 300 and 200 give 500. A quote of 9.99
                // or category 3 gives 0.
                if (   (kat == 2 || kat == 5)
                    && H("WV0_NQuoteBeteiligung") >= 10)
                {
                    return H("WV0_NStErtragTeilLiqMitVstBund")
                          + H("WV0_NStErtragTeilLiqOhneVstBund");
                } else
                    return 0.0;

            } else
                return 0.0;
        }        
	}
	
	public boolean C(F f) {
		return super.C(f);
	}

	
	public void Ē() {
		super.Ē();
        M("WV0_BESteuerAuszugRevoked").C(this);
        M("WV0_NVermoegenArt").C(this);
        M("WV0_NKategorie").C(this);
        M("WV0_NQuoteBeteiligung").C(this);
        M("WV0_NStErtragTeilLiqMitVstBund").C(this);
        M("WV0_NStErtragTeilLiqOhneVstBund").C(this);
	}
	
	public void ď() {
        super.ď();
        if (M("WV0_BESteuerAuszugRevoked") != null)
            M("WV0_BESteuerAuszugRevoked").D(this);
        if (M("WV0_NVermoegenArt") != null)
            M("WV0_NVermoegenArt").D(this);
        if (M("WV0_NKategorie") != null)
            M("WV0_NKategorie").D(this);
        if (M("WV0_NQuoteBeteiligung") != null)
            M("WV0_NQuoteBeteiligung").D(this);
        if (M("WV0_NStErtragTeilLiqMitVstBund") != null)
            M("WV0_NStErtragTeilLiqMitVstBund").D(this);
        if (M("WV0_NStErtragTeilLiqOhneVstBund") != null)
            M("WV0_NStErtragTeilLiqOhneVstBund").D(this);
	}
	
	/* ED ****************************** EVL Framework ********************************/
}
