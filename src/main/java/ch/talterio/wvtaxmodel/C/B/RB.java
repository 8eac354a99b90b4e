/*
 * Subclass of v that passes "WV0_NQualBeteiligungenErtragFremd" to R. Its C rejects a negative A()
 * of the given F by calling A with "_NumberMethoden_MinValue" and "0" and returning false. Every
 * other value goes to the superclass check.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class RB extends v implements __
{
  public RB()
  {
    this.j( "#,##0.##" );
    this.Â( 2 );
    this.R( "WV0_NQualBeteiligungenErtragFremd" );
    this.À( 9 );
  }

  public double ↂ()
  {
    return super.ↂ();
  }

  public boolean C( F feldwert )
  {
    if ( ( feldwert.A() ) < ( 0 ) )
    {
      A( "_NumberMethoden_MinValue", new String[]{ "0" } );
      return false;
    }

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
