/*
 * Double-valued element keyed WV0_NSteuerwertFinal that reads WV0_NBuchwertOderSteuerwert and
 * passes that field's ↁ() result to i. It multiplies the value by WV0_NEStAProzBeteiligung only
 * when WV0_BESteuerAuszug is true.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class SteuerwertFinal extends v implements __ {
  public SteuerwertFinal() {
    R("WV0_NSteuerwertFinal");
    X(5);
  }

  public double ↂ() {
    double originalWert = H("WV0_NBuchwertOderSteuerwert");
    boolean BESteuerAuszug = L("WV0_BESteuerAuszug");
    i(((v) M("WV0_NBuchwertOderSteuerwert")).ↁ());
    if (BESteuerAuszug) {
      // For example, 80000 with a factor of 0.5 gives 40000, and with WV0_BESteuerAuszug false it
      // gives 80000 unchanged.
      return H("WV0_NEStAProzBeteiligung") * originalWert;
    }
    return originalWert;
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_NBuchwertOderSteuerwert").C(this);
    M("WV0_BESteuerAuszug").C(this);
    M("WV0_NEStAProzBeteiligung").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_NBuchwertOderSteuerwert") != null) M("WV0_NBuchwertOderSteuerwert").D(this);
    if (M("WV0_BESteuerAuszug") != null) M("WV0_BESteuerAuszug").D(this);
    if (M("WV0_NEStAProzBeteiligung") != null) M("WV0_NEStAProzBeteiligung").D(this);
  }
}
