/*
 * Subclass of T that passes "WV0_DtZinstermin" to R. Its ⅹ can swap the superclass date for
 * "WV0_DtFaelligkeit". Its C tests a given date against three bounds: the pair from E_2.M().G(),
 * "WV0_DtEmission" and "WV0_DtFaelligkeit". C stops at the first bound that fails, hands A a C
 * message carrying that bound's label and its formatted date, and returns false. Ē and ď call
 * C(this) and D(this) on the "WV0_DtFaelligkeit" entry that ⅹ reads.
 */
package ch.talterio.wvtaxmodel.C.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.E;
import ch.talterio.jastine.E.T;
import ch.talterio.jastine.E.__;
import ch.talterio.jastine.K.C;
import ch.talterio.jfw.N.A.A;
import ch.talterio.jfw.Q;
import ch.talterio.jfw.U.F;

public class S extends T implements __
{
  public S()
  {
    this.R( "WV0_DtZinstermin" );
    this.X( 5 );
  }

  @Override
  public A ⅹ()
  {
    A dtFaelligkeit = this.N( "WV0_DtFaelligkeit" );
    A dtLetzer = super.ⅹ();
    // If either date is missing, the superclass value comes back unchanged, and that value is null
    // in the second case. So A.J only ever sees two non-null dates.
    if ( dtFaelligkeit == null )
      return dtLetzer;
    if ( dtLetzer == null )
      return dtLetzer;
    if ( A.J( dtLetzer, dtFaelligkeit ) )
      return dtFaelligkeit;
    return dtLetzer;
  }

  public boolean C( F feldwert )
  {
    // An entry whose B() is null passes with no checks, so an empty date never gets a message.
    if ( feldwert.B() == null )
      return true;

    /* Steuerpflicht (Beginn/Ende) */
    final A dtSteuerpflichtBeginn = E_2.M().G().p();
    final A dtSteuerpflichtEnde = E_2.M().G().u();
    /* Emmission */
    final A dtEmission = N( "WV0_DtEmission" );
    /* Rueckzahlung */
    final A dtFaelligkeit = N( "WV0_DtFaelligkeit" );
    /* Letzter Zinstermin */
    final A dtZinstermin = ch.talterio.jfw.U.C.B( feldwert.B() );

    /* Gegenueber Emmission */
    if ( M( "WV0_DtEmission" ).č() )
    {
      // Once č holds for "WV0_DtEmission", the result of comparing the start bound with it decides
      // the message. It names "WV0_DtEmission" when A.F holds for both the start bound and the
      // given date against it. It names the start bound when A.B holds instead and the given date
      // fails A.F against that bound.
      if ( A.F( dtSteuerpflichtBeginn, dtEmission ) && A.F( dtZinstermin, dtEmission ) )
        {
          String fieldLabel = Q.吸().Ľ( "_Datum.Abkuerzung.Emmision" );
          A( new C( "_Datum.NachGleichX", new Object[]{ fieldLabel, A.C( dtEmission ) } ) );
          return false;
        }
      if ( A.B( dtSteuerpflichtBeginn, dtEmission ) && A.F( dtZinstermin, dtSteuerpflichtBeginn ) )
        {
          String fieldLabel = Q.吸().Ľ( "_Datum.Steuerpflicht.Beginn" );
          A( new C( "_Datum.NachGleichX", new Object[]{ fieldLabel, A.C( dtSteuerpflichtBeginn ) } ) );
          return false;
        }
    }
    else
      if ( A.F( dtZinstermin, dtSteuerpflichtBeginn ) )
      {
        String fieldLabel = Q.吸().Ľ( "_Datum.Steuerpflicht.Beginn" );
        A( new C( "_Datum.NachGleichX", new Object[]{ fieldLabel, A.C( dtSteuerpflichtBeginn ) } ) );
        return false;
      }
    /* Gegenueber Rueckzahlung */

    if ( M( "WV0_DtFaelligkeit" ).č() )
    {
      // This mirrors the emission branch for the other end, using A.J and A.E, "WV0_DtFaelligkeit"
      // and the end bound from E_2.M().G().u().
      if ( A.J( dtSteuerpflichtEnde, dtFaelligkeit ) && A.J( dtZinstermin, dtFaelligkeit ) )
        {
          String fieldLabel = Q.吸().Ľ( "_Datum.Abkuerzung.Rueckzahlung" );
          A( new C( "_Datum.VorGleichX", new Object[]{ fieldLabel, A.C( dtFaelligkeit ) } ) );
          return false;
        }
      if ( A.E( dtSteuerpflichtEnde, dtFaelligkeit ) && A.J( dtZinstermin, dtSteuerpflichtEnde ) )
        {
          String fieldLabel = Q.吸().Ľ( "_Datum.Steuerpflicht.Ende" );
          A( new C( "_Datum.VorGleichX", new Object[]{ fieldLabel, A.C( dtSteuerpflichtEnde ) } ) );
          return false;
        }
    }
    else
      if ( A.J( dtZinstermin, dtSteuerpflichtEnde ) )
      {
        String fieldLabel = Q.吸().Ľ( "_Datum.Steuerpflicht.Ende" );
        A( new C( "_Datum.VorGleichX", new Object[]{ fieldLabel, A.C( dtSteuerpflichtEnde ) } ) );
        return false;
      }

    // This is reached only when every check passes. If E_2.M().H() also holds, X(13) is called on
    // the "WV0_NWaehrungKursErtrag" entry cast to E, as a side effect of validating.
    if ( E_2.M().H() )
      ( (E)this.M( "WV0_NWaehrungKursErtrag" ) ).X( 13 );
    return true;
  }

  public void Ē()
  {
    super.Ē();
    this.M( "WV0_DtFaelligkeit" ).C( this );
  }

  public void ď()
  {
    super.ď();
    if ( this.M( "WV0_DtFaelligkeit" ) != null )
      this.M( "WV0_DtFaelligkeit" ).D( this );
  }

}
