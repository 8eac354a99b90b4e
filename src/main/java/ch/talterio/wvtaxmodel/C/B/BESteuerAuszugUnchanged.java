/*
 * Yields 1 when the boolean WV0_BESteuerAuszug is true and WV0_BESteuerAuszugChanged is false, and
 * 0 otherwise, under the key WV0_BESteuerAuszugUnchanged. The two keys read in ↂ are the same two
 * passed to C(this) in Ē and D(this) in ď, so an added input belongs in all three methods.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

/** Ich informiere ob Steuerauszug ohne Aenderungen. */
public class BESteuerAuszugUnchanged extends q implements __ {
  public BESteuerAuszugUnchanged() {
    R("WV0_BESteuerAuszugUnchanged");
    X(5);
  }

  public double ↂ() {
    boolean BESteuerAuszug = L("WV0_BESteuerAuszug");
    boolean BESteuerAuszugChanged = L("WV0_BESteuerAuszugChanged");
    M("WV0_BESteuerAuszugChanged").getObjectValue();
    M("WV0_BESteuerAuszug").getObjectValue();
    // Only the pair true/false gives 1; true/true, false/true and false/false all give 0.
    if (BESteuerAuszug && !BESteuerAuszugChanged) {
      return 1;
    }
    return 0;
  }

  public boolean C(F fdv) {
    return super.C(fdv);
  }

  public void Ē() {
    super.Ē();
    M("WV0_BESteuerAuszug").C(this);
    M("WV0_BESteuerAuszugChanged").C(this);
  }

  public void ď() {
    super.ď();
    if (M("WV0_BESteuerAuszug") != null) M("WV0_BESteuerAuszug").D(this);
    if (M("WV0_BESteuerAuszugChanged") != null) M("WV0_BESteuerAuszugChanged").D(this);
  }
}
