/*
 * A percentage field. ↂ returns 0 while WV0_BIstPaStaFromDbNotValid is true and the superclass
 * value otherwise. C accepts null or any value from 0 to 100. Ē and ď call C(this) and D(this) on
 * the two flags.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jfw.U.F;

public class NPauschSteueranrechnungProzentInDlg extends ch.talterio.jastine.E.v implements ch.talterio.jastine.E.__ {

	public NPauschSteueranrechnungProzentInDlg() {
		j("#,##0.###");
		Â(3);
		R("WV0_NPauschSteueranrechnungProzentInDlg");
		À(9);
        X(13);
	}

	public double ↂ() {
		L("WV0_BAusDialog");
		if (L("WV0_BIstPaStaFromDbNotValid")) {
			return 0;
		} else {
			return super.ↂ();
		}
	}

	/* ED *************************** Normale Logik Ende ******************************/
	/* BD ****************************** EVL Framework ********************************/

	public boolean C(F f) {
        // The cast expects f.B() to hold a Double or null; any other type throws
        // ClassCastException. super.C is not called here.
        Double d = (Double) f.B();

        if (d != null && d.doubleValue() < 0d) {
            h("_Validierung.WertNegativ");
            return false;
        }

        // Both bounds are inclusive: 0 and 100 pass. A value of 100.5 fails, and the message gets
        // "0" and "100" as its arguments.
        if (d != null && d.doubleValue() > 100d) {
            A("_NumberMethoden_MinMaxValue", new String[] {"0", "100"});
            return false;
        }

        X(11);
        return true;
    }

	public void Ē() {
		super.Ē();
		M("WV0_BAusDialog").C(this);
		M("WV0_BIstPaStaFromDbNotValid").C(this);
	}

	public void ď() {
		super.ď();
		if (M("WV0_BAusDialog") != null)
			M("WV0_BAusDialog").D(this);
		if (M("WV0_BIstPaStaFromDbNotValid") != null)
			M("WV0_BIstPaStaFromDbNotValid").D(this);
	}
	/* ED ****************************** EVL Framework ********************************/
}
