/*
 * Subclass of v that passes "WV0_NEStAProzBeteil100" and 5 to R and X. Its ↂ returns 0 when ū()
 * holds on ĝ() cast to g. Otherwise it returns Đ() of "WV0_NEStAProzBeteiligung" times 100, so
 * 0.25 gives 25.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class TA extends v implements __
{
  public TA()
  {
    this.R( "WV0_NEStAProzBeteil100" );
    this.X( 5 );
  }

  public double ↂ()
  {
    // ě() on "WV0_BAusDialog" runs before the test, and its result is not used.
    this.M( "WV0_BAusDialog" ).ě();
    if ( ( (g)this.ĝ() ).ū() )
      return 0;

    return this.M( "WV0_NEStAProzBeteiligung" ).Đ() * 100;
  }

  public boolean C( F feldwert )
  {
    return super.C( feldwert );
  }

  public void Ē()
  {
    super.Ē();
    this.M( "WV0_BAusDialog" ).C( this );
    this.M( "WV0_NEStAProzBeteiligung" ).C( this );

  }

  public void ď()
  {
    super.ď();
    if ( this.M( "WV0_BAusDialog" ) != null )
      this.M( "WV0_BAusDialog" ).D( this );
    if ( this.M( "WV0_NEStAProzBeteiligung" ) != null )
      this.M( "WV0_NEStAProzBeteiligung" ).D( this );
  }

}
