/*
 * In ↂ, defers to the superclass when WV0_BAusKursliste is true. Otherwise it calls i(true) and
 * returns 0 in two cases: when the due date passes ch.talterio.C.F.A, or, for Wertschriftart 10,
 * when today lies before the issue date. C rejects negative input. Ē and ď call C(this) and
 * D(this) on the four inputs.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.U.F;

public class NSteuerwertProzent extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {

	public NSteuerwertProzent() {
		j("#,##0.##");
		Â(2);
		R("WV0_NSteuerwertProzent");
		X(5);
	}

    /** Ausser aus der Kursliste wird 0 geliefert, wenn das Fälligkeitsdatum die Prüfung besteht
     * oder (bei Wertschriftart 10) das aktuelle Datum vor der Emission liegt. */
    public double ↂ() {
        boolean aksl = L("WV0_BAusKursliste");
        if (aksl)
            // Wenn aus Kursliste, dann ignoriere FAELLIGKEITSDATUM
            return super.ↂ();
        else {
        A df = N("WV0_DtFaelligkeit");
        A de = N("WV0_DtEmission");
        // A null due date counts as not passing, so only the issue-date rule can then force 0.
        boolean bafaellgok = (df != null && ch.talterio.C.F.A(df.getTime()));

        boolean beforeEmi = false;

        // The issue-date comparison runs only for art 10 with an issue date set. Otherwise
        // beforeEmi stays false.
        if (   
            H("WV0_NWertschriftArt") == 10
            && de != null
            ) {
            // A new A is given the issue date's time, and today's value from u() is then checked
            // against it with before.
            A hh = new A();
            hh.setTime(de.getTime());
            beforeEmi = E_2.M().G().u().before(hh);
        }

        if (!aksl && (beforeEmi || bafaellgok)) {
            i(true);
            return 0.0;
        } else {
        return super.ↂ();
        }
        }
    }


    public boolean C(F f) {
        // Negative Werte sind nicht erlaubt
        Double d = (Double) f.B();
        // Null and zero pass, and only values below 0 fail. super.C is never consulted, so any
        // base checks are skipped.
        if (d != null && d.doubleValue() < 0d) {
            h("_Validierung.WertNegativ");
            return false;
        }

        return true;
	}

	public void Ē() {
		super.Ē();
        M("WV0_BAusKursliste").C(this);
        M("WV0_DtFaelligkeit").C(this);
        M("WV0_DtEmission").C(this);
        M("WV0_NWertschriftArt").C(this);
	}
	
	public void ď() {
        super.ď();
        if (M("WV0_BAusKursliste") != null)
            M("WV0_BAusKursliste").D(this);
        if (M("WV0_DtFaelligkeit") != null)
            M("WV0_DtFaelligkeit").D(this);
        if (M("WV0_DtEmission") != null)
            M("WV0_DtEmission").D(this);
        if (M("WV0_NWertschriftArt") != null)
            M("WV0_NWertschriftArt").D(this);
	}
}
