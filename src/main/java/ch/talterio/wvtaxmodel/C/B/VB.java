/*
 * Subclass of q that passes "WV0_BZinssatzVariable" to R and adds no logic of its own: ↂ, C, Ē and
 * ď each just call the superclass method.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.q;
import ch.talterio.jfw.U.F;

/**
 * <p> Description: True, wenn der Zinssatz variabel </p>
 */
public class VB extends q implements __
{

  public VB()
  {
    this.R( "WV0_BZinssatzVariable" );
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
