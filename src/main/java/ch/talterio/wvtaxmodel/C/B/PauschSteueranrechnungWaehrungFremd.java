/*
 * Double-valued amount keyed WV0_NPauschSteueranrechnungWaehrungFremd, given the pattern #,##0.##.
 * ↂ returns the superclass value, except when WV0_NKategorie is 6 and ċ() is true for the dialog
 * percentage. In that case it derives the amount from the foreign income and passes true to i;
 * with category 6 and no percentage it passes false to i.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class PauschSteueranrechnungWaehrungFremd extends v implements __ {
  public PauschSteueranrechnungWaehrungFremd() {
    j("#,##0.##");
    Â(2);
    R("WV0_NPauschSteueranrechnungWaehrungFremd");
    À(9);
    X(13);
  }

  public double ↂ() {
    L("WV0_BAusDialog");
    double originalWert = super.ↂ();
    i(ⅾ());
    if (ĝ().E("WV0_NKategorie").Đ() == 6) {
      if (M("WV0_NPauschSteueranrechnungProzentInDlg").ċ()) {
        // The percentage is divided by 100: an income of 2000 at 15 gives 2000 * 15 / 100 = 300.
        originalWert = (H("WV0_NErtragTotalFremd") * H("WV0_NPauschSteueranrechnungProzentInDlg")) / 100;
        i(true);
      } else {
        i(false);
      }
    }
    return originalWert;
  }

  public boolean C(F fdv) {
    // When the income is nonzero, the dialog percentage is set to null through P, given i(false)
    // and X(11) before the superclass check runs. An income of 0 leaves it untouched.
    if (H("WV0_NErtragTotalFremd") != 0) {
      ((v) M("WV0_NPauschSteueranrechnungProzentInDlg")).P(null);
      ((v) M("WV0_NPauschSteueranrechnungProzentInDlg")).i(false);
      ((v) M("WV0_NPauschSteueranrechnungProzentInDlg")).X(11);
    }
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_BAusDialog").C(this);
    M("WV0_NKategorie").C(this);
    M("WV0_NPauschSteueranrechnungProzentInDlg").C(this);
    M("WV0_NErtragTotalFremd").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_BAusDialog") != null) M("WV0_BAusDialog").D(this);
    if (M("WV0_NKategorie") != null) M("WV0_NKategorie").D(this);
    if (M("WV0_NPauschSteueranrechnungProzentInDlg") != null) M("WV0_NPauschSteueranrechnungProzentInDlg").D(this);
    if (M("WV0_NErtragTotalFremd") != null) M("WV0_NErtragTotalFremd").D(this);
  }
}
