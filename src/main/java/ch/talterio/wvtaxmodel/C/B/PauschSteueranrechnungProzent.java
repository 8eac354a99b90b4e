/*
 * Double-valued percentage keyed WV0_NPauschSteueranrechnungProzent, given the pattern #,##0.###
 * and Â(3). ↂ chooses between the rows of table WE0_TblErtraege and the dialog value, and C limits
 * accepted input to 0 through 100. Ē passes each source key, the table and its
 * WE0_NPauschSteueranrechnungProzent column to this object, and ď calls D or A on the same set,
 * each guarded by a null check.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/* Bei Wertschriftart 1 oder 4 gilt der Wert aus der Ertragstabelle; bei mehreren Zeilen mit unterschiedlichen Werten ist er 0.
 * Sonst gilt der Wert aus dem Dialog.
 */
public class PauschSteueranrechnungProzent extends v implements __ {
  public PauschSteueranrechnungProzent() {
    j("#,##0.###");
    Â(3);
    R("WV0_NPauschSteueranrechnungProzent");
    À(9);
  }

  public double ↂ() {
    L("WV0_BAusDialog");
    // intValue() truncates toward zero, so a stored 4.9 counts as 4 and takes the table path.
    int wertschriftArtId = new Double(H("WV0_NWertschriftArt")).intValue();
    if (wertschriftArtId == 1 || wertschriftArtId == 4) {
      int anzahlZeilen = ((G) ĝ().E("WE0_TblErtraege")).getRowCount();
      // With zero rows neither branch returns, so code 1 or 4 with an empty table falls through to
      // the dialog value at the end.
      if (anzahlZeilen == 1) {
        return ((G) ĝ().E("WE0_TblErtraege")).getRowAt(0).E("WE0_NPauschSteueranrechnungProzent").Đ();
      } else if (anzahlZeilen > 1) { // pruefen ob gleiche Prozentzahlen
        // Every row is compared with the first by exact double equality. For example, rows 2.5,
        // 2.5, 2.5 give 2.5, while rows 2.5, 2.5, 3.0 stop at i = 2 and give 0.
        double ersteZeilePauschSteueranrechnungProzent = ((G) ĝ().E("WE0_TblErtraege")).getRowAt(0).E("WE0_NPauschSteueranrechnungProzent").Đ();
        for (int i = 1; i < anzahlZeilen; i++) {
          if (ersteZeilePauschSteueranrechnungProzent != ((G) ĝ().E("WE0_TblErtraege")).getRowAt(i).E("WE0_NPauschSteueranrechnungProzent").Đ()) {
            return 0;
          }
        }
        return ersteZeilePauschSteueranrechnungProzent;
      }
    }
    return H("WV0_NPauschSteueranrechnungProzentInDlg");
  }

  public boolean C(F feld) {
    // A null value passes both checks and is accepted, as are the bounds 0 and 100 themselves.
    Double pauschSteueranrechnungProzent = (Double) feld.B();
    if (pauschSteueranrechnungProzent != null && pauschSteueranrechnungProzent < 0) {
      h("_Validierung.WertNegativ");
      return false;
    }
    if (pauschSteueranrechnungProzent != null && pauschSteueranrechnungProzent > 100) {
      // The negative check runs first, so -5 reports WertNegativ, while 150 reports the range
      // message with 0 and 100 as its parameters.
      A("_NumberMethoden_MinMaxValue", new String[] { "0", "100" });
      return false;
    }
    return true;
  }

  public void Ē() {
    super.Ē();
    M("WV0_BAusDialog").C(this);
    M("WV0_NWertschriftArt").C(this);
    ((G) M("WE0_TblErtraege")).C(this);
    ((G) M("WE0_TblErtraege")).B(this, "WE0_NPauschSteueranrechnungProzent");
    M("WV0_NPauschSteueranrechnungProzentInDlg").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_BAusDialog") != null) M("WV0_BAusDialog").D(this);
    if (M("WV0_NWertschriftArt") != null) M("WV0_NWertschriftArt").D(this);
    if ((G) M("WE0_TblErtraege") != null) ((G) M("WE0_TblErtraege")).D(this);
    if ((G) M("WE0_TblErtraege") != null) ((G) M("WE0_TblErtraege")).A(this, "WE0_NPauschSteueranrechnungProzent");
    if (M("WV0_NPauschSteueranrechnungProzentInDlg") != null) M("WV0_NPauschSteueranrechnungProzentInDlg").D(this);
  }
}
