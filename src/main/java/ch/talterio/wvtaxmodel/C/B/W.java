/*
 * Subclass of v that passes "WV0_NWaehrungKursErtragKursliste" to R and 6 to Â. Each of its
 * overrides just calls the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class W extends v implements __
{
  public W()
  {
    this.Â( 6 );
    this.R( "WV0_NWaehrungKursErtragKursliste" );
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
