/*
 * Builds a label from a currency code and a quantity. 〡 reads the quantity text, the code,
 * Wertart, Kategorie and two currency numbers, then decides whether to drop the code. It joins
 * whatever remains with a space. Ē calls C(this) and ď calls D(this) on all six of these inputs.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

public class CWaehrungOriginalUndMenge extends ch.talterio.jastine.E.R implements ch.talterio.jastine.E.__ {

	public CWaehrungOriginalUndMenge() {
		R("WV0_CWaehrungOriginalUndMenge");
	}


	/* BD *************************** Normale Logik Beginn ****************************/
	/** Setzt sich aus Währungscode und Menge zusammen. Bei Schweizer Franken
	 * sowie bei den Kategorien 4 und 6 wird kein Währungscode angezeigt.
	 */
	public String 〡() {
        String Menge = M("WV0_NMenge").ē();
        String sWaehrung = K("WV0_CWaehrungCode");
        int nWertart = new Double(H("WV0_NWertart")).intValue();
        // Wertart and Kategorie are cut to int before the comparisons below.
        int nKategorie = new Double(H("WV0_NKategorie")).intValue();


        double d = H("WV0_NWaehrung");
        double dOrig =  0; 
        // For Wertart 2 the original currency is forced to 0, and WV0_NWaehrung is not used as a
        // fallback.
        if (nWertart == 2) {
            dOrig = 0d;
        } else {
            dOrig = H("WV0_NWaehrungOriginal");
            // A zero from WV0_NWaehrungOriginal is replaced by the WV0_NWaehrung value before the
            // Swiss-franc test.
            if (dOrig == 0d) {
                dOrig = d;
            }
        }

        // When the resolved currency equals the Swiss franc id, the code is cleared, so only the
        // quantity is shown.
        if (dOrig == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
            sWaehrung = null;
        }
        
        // Categories 4 and 6 drop the code whatever the currency is.
        if (nKategorie == 4 || nKategorie == 6) {
            sWaehrung = null;
        }

        // Example: code "EUR" with quantity "100" gives "EUR 100". With the code cleared it gives
        // "100", with only the code it gives "EUR", and with both null it gives null.
        if (Menge != null && sWaehrung != null)
            return sWaehrung + " " + Menge;
        else if (Menge != null)
            return Menge;
        else if (sWaehrung != null)
            return sWaehrung;
        else 
            return null;
	}
	
	/* ED *************************** Normale Logik Ende ******************************/
	
	/* BD ****************************** EVL Framework ********************************/
	
	public boolean C(F f) {
		return super.C(f);
	}

	
	public void Ē() {
		super.Ē();
        M("WV0_NMenge").C(this);
        M("WV0_CWaehrungCode").C(this);
        M("WV0_NWertart").C(this);
        M("WV0_NKategorie").C(this);
        M("WV0_NWaehrung").C(this);
        M("WV0_NWaehrungOriginal").C(this);

	}
	
	public void ď() {
		super.ď();
        if (M("WV0_NMenge") != null)
            M("WV0_NMenge").D(this);
        if (M("WV0_CWaehrungCode") != null)
            M("WV0_CWaehrungCode").D(this);
        if (M("WV0_NWertart") != null)
            M("WV0_NWertart").D(this);
        if (M("WV0_NKategorie") != null)
            M("WV0_NKategorie").D(this);
        if (M("WV0_NWaehrung") != null)
            M("WV0_NWaehrung").D(this);
        if (M("WV0_NWaehrungOriginal") != null)
            M("WV0_NWaehrungOriginal").D(this);


	}
	
	/* ED ****************************** EVL Framework ********************************/

}
