/*
 * Double-valued element keyed WV0_NErtragTotalFremd, given the pattern #,##0.##, Â(2) and À(9);
 * its value and check come unchanged from the superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class ErtragTotalFremd extends v implements __ {
  public ErtragTotalFremd() {
    j("#,##0.##");
    Â(2);
    R("WV0_NErtragTotalFremd");
    À(9);
  }

  public double ↂ() {
    return super.ↂ();
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
  }

  public void ď() {
    super.ď();
  }
}
