/*
 * String-valued element keyed WV0_CIsinValor: it returns the WV0_CIsin text when č() is true for
 * it, otherwise the WV0_NValorNr value from ē(), and null when č() is false for both. The two
 * source keys go to C(this) in Ē and D(this) in ď.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

/** Entweder ISIN oder Valor-Nummer; die ISIN hat Vorrang. */
public class IsinValor extends R implements __ {
  public IsinValor() {
    R("WV0_CIsinValor");
    X(5);
  }

  public String 〡() {
    if (M("WV0_CIsin").č()) return K("WV0_CIsin");
    else if (M("WV0_NValorNr").č()) return M("WV0_NValorNr").ē();
    else return null;
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_CIsin").C(this);
    M("WV0_NValorNr").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_CIsin") != null) M("WV0_CIsin").D(this);
    if (M("WV0_NValorNr") != null) M("WV0_NValorNr").D(this);
  }
}
