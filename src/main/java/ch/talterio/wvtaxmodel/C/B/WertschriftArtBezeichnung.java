/*
 * String-valued element keyed WV0_CWertschriftArtBezeichnung that sets only its key in the
 * constructor; each override simply returns or calls the superclass version.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

public class WertschriftArtBezeichnung extends R implements __ {
  public WertschriftArtBezeichnung() {
    R("WV0_CWertschriftArtBezeichnung");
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
