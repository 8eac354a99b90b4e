/*
 * String-valued element keyed WV0_CVermoegenCode with À(3); every override defers to the
 * superclass without further logic.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

public class VermoegenCode extends R implements __ {
  public VermoegenCode() {
    R("WV0_CVermoegenCode");
    À(3);
  }

  public String 〡() {
    return super.〡();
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
