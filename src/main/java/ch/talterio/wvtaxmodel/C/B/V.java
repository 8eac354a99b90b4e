/*
 * Subclass of R that passes "WV0_CWeitereAngaben" to R. Its String-returning 〡 and its other
 * overrides only call the superclass versions.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.R;
import ch.talterio.jastine.E.__;
import ch.talterio.jfw.U.F;

public class V extends R implements __
{

  public V()
  {
    this.R( "WV0_CWeitereAngaben" );
  }

  public String 〡()
  {
    return super.〡();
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
