/*
 * Subclass of v that passes "WV0_NWaehrungFaktor" to R and adds no logic of its own: each override
 * just calls the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class TB extends v implements __
{

  public TB()
  {
    this.R( "WV0_NWaehrungFaktor" );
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
