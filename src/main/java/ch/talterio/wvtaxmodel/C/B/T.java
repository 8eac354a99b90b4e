/*
 * Subclass of q that passes "WV0_BKlBfp" to R and adds no logic of its own: each override just
 * calls the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class T extends q implements __
{

  public T()
  {
    this.R( "WV0_BKlBfp" );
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
