package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.g;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.U.F;

import java.util.Date;
import java.util.Iterator;

/**
 * Date field derived from the emission date. If there are change rows, the single entry date is
 * used, but only when the year-end quantity nets to zero.
 */
public class DtZugang extends ch.talterio.jastine.E.T implements ch.talterio.jastine.E.__ {
	
	public DtZugang() {
		R("WV0_DtZugang");
	}

    /** Standard Zugang Datum = Emission Datum.<br>
     * Gibt es Veränderungen, wird das Datum des einzigen Zugangs verwendet, sofern die Menge am Jahresende 0 ergibt.
     * */
    public A ⅹ() {
		L("WV0_BAusDialog");
		A d = N("WV0_DtEmission");
        // With no change rows the emission date passes through, subject only to the check below.
        int howManyVeraenderungen = ((G)ĝ().E("WM0_TblVeraenderungen")).getRowCount();

        // The emission date is kept only when the check on its time passes. Otherwise the result
        // starts as null.
        if (d != null && !ch.talterio.C.F.A(d.getTime()))
            d = null;

        // Example: quantity 100, column sum at 4 of 100 and at 8 of 0 gives 100 - 100 + 0 = 0, so
        // the rows are scanned.
        if (howManyVeraenderungen > 0) {
            // es soll nur als Zugang definiert werden,
            // wenn es als Jahresendveraenderung Menge=0 und -einen- Zugang gibt!.

            if (new Double(H("WV0_NMenge")).doubleValue() - new Double(((G)ĝ().E("WM0_TblVeraenderungen")).A("WM0_NMenge",4)).doubleValue()
             + new Double(((G)ĝ().E("WM0_TblVeraenderungen")).A("WM0_NMenge",8)).doubleValue() == 0) {

                Iterator it = ((G)ĝ().E("WM0_TblVeraenderungen")).ī();

                int zugangscount = 0;
                A zugangsdatum = null;
                while (it.hasNext()) {
                    g lvm = (g) it.next();

                    double dNArt = ch.talterio.F.A.E.A(lvm.G("WM0_NArt"));

                    // Only rows of type 1 are counted, and the date of the last such row is kept.
                    if (new Double(dNArt).intValue() == 1) {
                        zugangscount++;
                        zugangsdatum = lvm.D("WM0_DtVeraenderung");
                    }
                }

                // Zero or several type-1 rows give null, never the emission date.
                if (zugangscount == 1)
                    d = zugangsdatum;
                else
                    d = null;

            } else {
                d = null;
            }
        }

        return d;
	}
    
    public boolean C(F f) { 
        // Unless the dialog flag is set, the incoming value is rewritten from its Date and q()
        // before the superclass check. The value must be a Date.
        if (!L("WV0_BAusDialog"))
            f.A(A.A((Date)f.B(), E_2.M().G().q()));
		return super.C(f);
	}
    /* ED *************************** Normale Logik Ende ******************************/
    /* BD ****************************** EVL Framework ********************************/
	public void Ē() {
		super.Ē();
		M("WV0_BAusDialog").C(this);
		M("WV0_DtEmission").C(this);
		((G)M("WM0_TblVeraenderungen")).C(this);
		M("WV0_NMenge").C(this);
		// damit die Tabelle ihre Änderungen an Menge, Veränderungsdatum und Art sofort publiziert
		((G)M("WM0_TblVeraenderungen")).B(this, "WM0_NMenge");
		((G)M("WM0_TblVeraenderungen")).B(this, "WM0_DtVeraenderung");
		((G)M("WM0_TblVeraenderungen")).B(this, "WM0_NArt");
	}
    
	public void ď() {
		super.ď();
		if (M("WV0_BAusDialog") != null)
			M("WV0_BAusDialog").D(this);
		if (M("WV0_DtEmission") != null)
			M("WV0_DtEmission").D(this);
		if ((G)M("WM0_TblVeraenderungen") != null)
			((G)M("WM0_TblVeraenderungen")).D(this);
		if (M("WV0_NMenge") != null)
			M("WV0_NMenge").D(this);
		// damit die Spalten-Registrierungen korrekt entfernt werden
		if ((G)M("WM0_TblVeraenderungen") != null)
			((G)M("WM0_TblVeraenderungen")).A(this, "WM0_NMenge");
		if ((G)M("WM0_TblVeraenderungen") != null)
			((G)M("WM0_TblVeraenderungen")).A(this, "WM0_DtVeraenderung");
		if ((G)M("WM0_TblVeraenderungen") != null)
			((G)M("WM0_TblVeraenderungen")).A(this, "WM0_NArt");
	}
    
    /* ED ****************************** EVL Framework ********************************/

}
