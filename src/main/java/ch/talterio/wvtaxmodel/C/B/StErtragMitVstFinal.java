/*
 * Double-valued element keyed WV0_NStErtragMitVstFinal, given the pattern #,##0.00, that reads
 * WV0_NStErtragTotalMitVst. When WV0_BESteuerAuszug is true it multiplies that value by
 * WV0_NEStAProzBeteiligung, and otherwise returns it as is. The source field's ↁ() result is
 * passed to i before the branch, so both paths carry it over.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/** Steuerertrag mit Verrechnungssteuer, abhaengig von der Beteiligung. */
public class StErtragMitVstFinal extends v implements __ {
  public StErtragMitVstFinal() {
    j("#,##0.00");
    Â(2);
    R("WV0_NStErtragMitVstFinal");
    X(5);
  }

  public double ↂ() {
    double originalWert = H("WV0_NStErtragTotalMitVst");
    boolean BESteuerAuszug = L("WV0_BESteuerAuszug");
    i(((v) M("WV0_NStErtragTotalMitVst")).ↁ());
    if (BESteuerAuszug) {
      // The factor is used as is, not divided by 100: a total of 1000 with factor 0.25 gives 250,
      // while a factor of 25 would give 25000.
      return H("WV0_NEStAProzBeteiligung") * originalWert;
    } else return originalWert;
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_NStErtragTotalMitVst").C(this);
    M("WV0_BESteuerAuszug").C(this);
    M("WV0_NEStAProzBeteiligung").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_NStErtragTotalMitVst") != null) M("WV0_NStErtragTotalMitVst").D(this);
    if (M("WV0_BESteuerAuszug") != null) M("WV0_BESteuerAuszug").D(this);
    if (M("WV0_NEStAProzBeteiligung") != null) M("WV0_NEStAProzBeteiligung").D(this);
  }
}
