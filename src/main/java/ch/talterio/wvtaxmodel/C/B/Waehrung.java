/*
 * Marks the numeric currency entry as mandatory. Whenever C receives a non-null value, it calls
 * X(13) on both rate entries and then delegates to the superclass. It does the same on the
 * "WE0_NWaehrungKurs" column of every income row not excluded by O.A.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.F.O;
import ch.talterio.jastine.E.E;
import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.K;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * Währung
 */
public class Waehrung extends v implements __ {

    public Waehrung() {
        super();
        R("WV0_NWaehrung");
    }

  public double ↂ() {
    return super.ↂ();
  }

  public boolean C(F field) {
    // Clearing the value to null skips all rate updates and only delegates.
    if (field.B() != null) {
      ((E) M("WV0_NWaehrungKurs")).X(13);
      ((E) M("WV0_NWaehrungKursErtrag")).X(13);

      //ebenso den Kurs in jeder Zeile der Erträge
      G tableErtraege = (G)M("WE0_TblErtraege");
      for (int iCount = 0 ; iCount < tableErtraege.getRowCount() ; iCount++) {
        g rowE = tableErtraege.getRowAt(iCount);
        // Rows for which O.A is true are skipped, and columns that are not of type E are left
        // untouched.
        if (!O.A(rowE)) {
          K col = rowE.E("WE0_NWaehrungKurs");
          if (col instanceof E) {
            ((E)col).X(13);
          }
        }
      }
    }
    return super.C(field);
  }

  public void Ē() {
    super.Ē();
  }

  public void ď() {
    super.ď();
  }

  public boolean getIsMandatory() {
    return true;
  }

  public boolean Q(Object value) {
    return super.Q(value);
  }
}
