/*
 * Double-valued element keyed WV0_NRowNr with X(5); every override only forwards to the
 * superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class RowNr extends v implements __ {
  public RowNr() {
    R("WV0_NRowNr");
    X(5);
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
