/*
 * Subclass of v that passes "WV0_NErtragPaStaTyp" to R. Its ↂ turns two amounts into a code: 1
 * when only "WV0_NPauschSteueranrechnungWaehrung" is positive, 2 when only "WV0_NRueckbehaltUSA"
 * is positive, and 0 otherwise. Ē and ď call C(this) and D(this) on the three entries that ↂ
 * reads.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

/**
 * <p>Description: When the whitholding tax from USA is filled in, nStaType must be automatic USA. </p>
 */
public class U extends v implements __
{

  public U()
  {
    this.R( "WV0_NErtragPaStaTyp" );
    this.X( 5 );
  }

  @Override
  public double ↂ()
  {
    // A zero "WV0_BAusDialog" also stores 0 in the inherited field 偨 before returning, which no
    // other return path does.
    if ( this.H( "WV0_BAusDialog" ) == 0 )
      return 偨 = 0;
    final double nPauschSteuerWaehrung = this.H( "WV0_NPauschSteueranrechnungWaehrung" );
    final double rueckbehaltUsa = this.H( "WV0_NRueckbehaltUSA" );
    // When both amounts are positive, for example 50 and 30, the result is 0, the same as when
    // neither is.
    if ( nPauschSteuerWaehrung > 0 && rueckbehaltUsa > 0 )
      return 0;
    // pausch
    if ( nPauschSteuerWaehrung > 0 )
      return 1;
    // usa
    if ( rueckbehaltUsa > 0 )
      return 2;
    return 0;
  }

  @Override
  public boolean C( F feldwert )
  {
    return super.C( feldwert );
  }

  @Override
  public void Ē()
  {
    super.Ē();
    this.M( "WV0_BAusDialog" ).C( this );
    M( "WV0_NPauschSteueranrechnungWaehrung" ).C( this );
    M( "WV0_NRueckbehaltUSA" ).C( this );
  }

  @Override
  public void ď()
  {
    super.ď();
    if ( this.M( "WV0_BAusDialog" ) != null )
      this.M( "WV0_BAusDialog" ).D( this );
    if ( M( "WV0_NPauschSteueranrechnungWaehrung" ) != null )
      M( "WV0_NPauschSteueranrechnungWaehrung" ).D( this );
    if ( M( "WV0_NRueckbehaltUSA" ) != null )
      M( "WV0_NRueckbehaltUSA" ).D( this );
  }
}
