package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.jastine.E.__;
import ch.talterio.jastine.E.v;
import ch.talterio.jfw.U.F;

public class SB extends v implements __
{
  public SB()
  {
    // Keep the precision (2) in step with the two-decimal pattern above.
    this.j( "#,##0.##" );
    this.Â( 2 );
    this.R( "WV0_NStErtragTeilLiqPrivat" );
    this.X( 5 );
  }

  /**
   * Returns 0 when the tax statement is revoked or the asset type fails ch.talterio.F.A.S.A.
   * Otherwise it sums the two Bund amounts, but only for category 2 or 5 with a quote of at least
   * 10. Example: 1200 + 300 gives 1500.
   */
  public double ↂ()
  {
    if ( this.L( "WV0_BESteuerAuszugRevoked" ) )
      return 0;
    if ( ch.talterio.F.A.S.A( ( (int)this.H( "WV0_NVermoegenArt" ) ) ) )
    {
      /* Nur Kategorien 2 und 5 mit einer Beteiligungsquote ab 10 % */
      int dropDownIndex = new Double( this.H( "WV0_NKategorie" ) ).intValue();
      if ( ( dropDownIndex == 2 ) || ( dropDownIndex == 5 ) )
        if ( this.H( "WV0_NQuoteBeteiligung" ) >= 10 )
          return this.H( "WV0_NStErtragTeilLiqMitVstBund" ) + this.H( "WV0_NStErtragTeilLiqOhneVstBund" );
    }

    return 0;
  }

  public boolean C( F feldwert )
  {
    return super.C( feldwert );
  }

  /**
   * Every field read in ↂ is registered here, and ď releases the same six, so keep both lists in
   * step.
   */
  public void Ē()
  {
    super.Ē();
    this.M( "WV0_BESteuerAuszugRevoked" ).C( this );
    this.M( "WV0_NVermoegenArt" ).C( this );
    this.M( "WV0_NKategorie" ).C( this );
    /* Quote der Beteiligung. */
    this.M( "WV0_NQuoteBeteiligung" ).C( this );
    this.M( "WV0_NStErtragTeilLiqMitVstBund" ).C( this );
    this.M( "WV0_NStErtragTeilLiqOhneVstBund" ).C( this );

  }

  public void ď()
  {
    super.ď();
    if ( this.M( "WV0_BESteuerAuszugRevoked" ) != null )
      this.M( "WV0_BESteuerAuszugRevoked" ).D( this );
    if ( this.M( "WV0_NVermoegenArt" ) != null )
      this.M( "WV0_NVermoegenArt" ).D( this );
    if ( this.M( "WV0_NKategorie" ) != null )
      this.M( "WV0_NKategorie" ).D( this );
    if ( this.M( "WV0_NQuoteBeteiligung" ) != null )
      this.M( "WV0_NQuoteBeteiligung" ).D( this );
    if ( this.M( "WV0_NStErtragTeilLiqMitVstBund" ) != null )
      this.M( "WV0_NStErtragTeilLiqMitVstBund" ).D( this );
    if ( this.M( "WV0_NStErtragTeilLiqOhneVstBund" ) != null )
      this.M( "WV0_NStErtragTeilLiqOhneVstBund" ).D( this );
  }

}
