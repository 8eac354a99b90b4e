/*
 * Subclass of v that passes "WV0_NZuAbgaenge" to R. Its ↂ calls V("WM0_NArt") on the
 * "WM0_TblVeraenderungen" table cast to G, then subtracts A("WM0_NMenge", 8) from A("WM0_NMenge",
 * 4). Ē calls C(this) on the table and B(this, column) for "WM0_NArt", "WM0_NMenge" and
 * "WM0_DtVeraenderung", and ď reverses these calls with D and A.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class VA extends v implements __
{

  public VA()
  {
    this.j( "#,##0.####" );
    this.Â( 4 );
    this.R( "WV0_NZuAbgaenge" );
    this.X( 5 );
    this.j( true );
  }

  public double ↂ()
  {
    ( (G)this.ĝ().E( "WM0_TblVeraenderungen" ) ).V( "WM0_NArt" );
    double result = 0;
    // If the call with 4 gives 120 and the call with 8 gives 45, the result is 75. A larger second
    // result makes the value negative.
    result +=
            ( (G)this.ĝ().E( "WM0_TblVeraenderungen" ) ).A( "WM0_NMenge", 4 )
                    - ( (G)this.ĝ().E( "WM0_TblVeraenderungen" ) ).A( "WM0_NMenge", 8 );

    return result;
  }

  public boolean C( F feldwert )
  {
    return super.C( feldwert );
  }

  public void Ē()
  {
    super.Ē();
    ( (G)this.M( "WM0_TblVeraenderungen" ) ).C( this );
    ( (G)this.M( "WM0_TblVeraenderungen" ) ).B( this, "WM0_NArt" );
    ( (G)this.M( "WM0_TblVeraenderungen" ) ).B( this, "WM0_NMenge" );
    ( (G)this.M( "WM0_TblVeraenderungen" ) ).B( this, "WM0_DtVeraenderung" );

  }

  public void ď()
  {
    super.ď();
    // The table is looked up again and checked for null before each of the four reversing calls.
    if ( ( (G)this.M( "WM0_TblVeraenderungen" ) ) != null )
      ( (G)this.M( "WM0_TblVeraenderungen" ) ).D( this );
    if ( ( (G)this.M( "WM0_TblVeraenderungen" ) ) != null )
      ( (G)this.M( "WM0_TblVeraenderungen" ) ).A( this, "WM0_NArt" );
    if ( ( (G)this.M( "WM0_TblVeraenderungen" ) ) != null )
      ( (G)this.M( "WM0_TblVeraenderungen" ) ).A( this, "WM0_NMenge" );
    if ( ( (G)this.M( "WM0_TblVeraenderungen" ) ) != null )
      ( (G)this.M( "WM0_TblVeraenderungen" ) ).A( this, "WM0_DtVeraenderung" );
  }

}
