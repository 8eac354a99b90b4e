/*
 * Double-valued element keyed WV0_NDialogButtonAktiv with X(7) in the constructor; ↂ, C, Ē and ď
 * only forward to the superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class DialogButtonAktiv extends v implements __ {
  public DialogButtonAktiv() {
    R("WV0_NDialogButtonAktiv");
    X(7);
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
