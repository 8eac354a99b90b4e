/*
 * Double-valued element keyed WV0_NEStAProzBeteilHilf that yields 0 when ū() is true on the g
 * returned by ĝ(), and otherwise the value of WV0_NEStAProzBeteiligung. WV0_BAusDialog and
 * WV0_NEStAProzBeteiligung are passed to C(this) in Ē and to D(this) in ď.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class EStAProzBeteilHilf extends v implements __ {
  public EStAProzBeteilHilf() {
    R("WV0_NEStAProzBeteilHilf");
    X(5);
  }

  public double ↂ() {
    M("WV0_BAusDialog").ě();
    if (((g) ĝ()).ū()) return 0;
    return M("WV0_NEStAProzBeteiligung").Đ();
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_BAusDialog").C(this);
    M("WV0_NEStAProzBeteiligung").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_BAusDialog") != null) M("WV0_BAusDialog").D(this);
    if (M("WV0_NEStAProzBeteiligung") != null) M("WV0_NEStAProzBeteiligung").D(this);
  }
}
