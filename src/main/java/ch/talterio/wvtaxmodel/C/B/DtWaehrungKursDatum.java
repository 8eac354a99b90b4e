package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.U.F;

import java.util.Calendar;

public class DtWaehrungKursDatum extends ch.talterio.jastine.E.T implements ch.talterio.jastine.E.__ {
	
	public DtWaehrungKursDatum() {
		R("WV0_DtWaehrungKursDatum");
		X(5);
	}

    /** Währungskursdatum: je nach Vergleich mit dem heutigen Datum und dem 31.12. des
     * Steuerjahres wird das Fälligkeitsdatum, das heutige Datum oder das Jahresende verwendet.
     * Nur gesetzt, wenn eine Währung erfasst ist.
     * */
    public A ⅹ() {
		// Stays null when no currency is set.
		A wert = null;
		if (M("WV0_NWaehrung").ċ()) {
			// December 31 of the year given by q().
			A jahresende = new A(E_2.M().G().q(), Calendar.DECEMBER, 31);
			A heute = E_2.M().G().u();
			A faelligkeit = N("WV0_DtFaelligkeit");

            // The first test that holds wins. A null due date skips only this first step.
            if (faelligkeit != null && A.F(faelligkeit,heute) && A.F(faelligkeit, jahresende))
                wert = faelligkeit;
            else if (A.F(heute, jahresende))
                wert = heute;

            // je nach Vergleich von heute mit dem Jahresende wird das Jahresenddatum verwendet
            else if (A.C(heute, jahresende))
                wert = jahresende;
		}

		return wert;
	}
    
    public boolean C(F f) { 
		return super.C(f);
	}
    /* ED *************************** Normale Logik Ende ******************************/
    /* BD ****************************** EVL Framework ********************************/
	public void Ē() {
		super.Ē();
		M("WV0_NWaehrung").C(this);
        M("WV0_DtFaelligkeit").C(this);
	}
    
	public void ď() {
		super.ď();
		if (M("WV0_NWaehrung") != null)
			M("WV0_NWaehrung").D(this);
		if (M("WV0_DtFaelligkeit") != null)
			M("WV0_DtFaelligkeit").D(this);
	}    
    /* ED ****************************** EVL Framework ********************************/

}
