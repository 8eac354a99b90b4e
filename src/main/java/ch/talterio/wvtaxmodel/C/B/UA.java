/*
 * Subclass of v that passes "WV0_NVermoegenArt" to R. Its only own logic is getIsMandatory, which
 * returns E_2.M().E(); every other override calls the superclass.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class UA extends v implements __
{

  public UA()
  {
    this.R( "WV0_NVermoegenArt" );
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

  public boolean getIsMandatory()
  {
    return E_2.M().E();
  }
}
