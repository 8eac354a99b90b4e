/*
 * Subclass of q that passes "WV0_BAusPeruebSave" to R and adds no logic of its own: each override
 * just calls the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class UB extends q implements __
{

  public UB()
  {
    this.R( "WV0_BAusPeruebSave" );
  }

  public double ↂ()
  {
    return super.ↂ();
  }

  public boolean C( F feldwert )
  {
    return super.C( feldwert );
  }

  public void Ē()
  {
    super.Ē();

  }

  public void ď()
  {
    super.ď();

  }

}
