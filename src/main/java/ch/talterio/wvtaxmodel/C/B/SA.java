/*
 * Subclass of q that passes "WV0_BDepotSchweiz" to R and adds no logic: each of its overrides only
 * calls the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

public class SA extends q implements __
{

  public SA()
  {
    this.R( "WV0_BDepotSchweiz" );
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
