/*
 * Builds and maintains an income table whose column layout depends on three things: a type read
 * from child(WV0_NWertart), an instance value, and the branch chosen by E_2.M().h(). Construction
 * runs init(), which sets behaviors, loads selections, binds Ῡ() and Ὺ() to data paths and a
 * context, and registers property listeners. It then builds the table for the stored type and
 * again for the instance value from E_2.M().A(). Later changes arrive through the listeners, which
 * rebuild the table, relabel the currency headers, rewrite per-row rates or toggle behaviors. Each
 * KlNotAvailableException is reported with the same message key pair and followed by E_2.M().t().
 */
package ch.talterio.F.B;

import ch.talterio.C.E_2;
import ch.talterio.F.D.F;
import ch.talterio.F.D.I;
import ch.talterio.F.J;
import ch.talterio.jastine.E.CA;
import ch.talterio.jastine.E.G;
import ch.talterio.jastine.E.H;
import ch.talterio.jastine.E.V;
import ch.talterio.jastine.E.g;
import ch.talterio.jastine.E.v;
import ch.talterio.jastine.K.N;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.Q;
import ch.talterio.jfw.R;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

public class ErtraegeView extends S implements L
{
  /**
   * Type given to the last buildTable call. It starts at -1, so the first build with an existing
   * ῲ().〳() clears its rows.
   */
  int lastType = -1;
  /**
   * Guard flags: each one is set while one method runs and checked at that method's start, so a
   * call nested inside that method returns without doing anything.
   */
  private boolean busyRefreshing = false;
  private boolean busyEmissionState = false;
  private boolean busyCurrency = false;

  public ErtraegeView(String viewName,ch.talterio.F.R configuration) throws KlNotAvailableException
  {
    super(viewName,configuration);
    init();
  }

  public ErtraegeView(ch.talterio.F.R configuration) throws KlNotAvailableException
  {
    super(configuration);
    init();
  }

  /**
   * The write in initSteuerertragInstance happens before registerListeners, so none of this
   * class's listeners see it.
   */
  private void init() throws KlNotAvailableException
  {
    applyDefaultBehaviors();

    // instanzen
    loadInstances();
    if(E_2.M().x() && !E_2.M().D())
      initSteuerertragInstance();

    // tabellen
    bindTables();

    bindContext();
    registerListeners();
    // The cast expects a Double or null. When the value is null the type rebuild is skipped, but
    // the currency headers are still set.
    Double type = (Double) E_2.M().e().A("child(WV0_NWertart)");
    try
    {
      if(type != null)
        updateForType(type);
      updateCurrencyHeaders();
    }
    catch (KlNotAvailableException e)
    {
      Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      E_2.M().t();
    }
    // Runs before updateForInstance, which may set Ύ() and ῦ() again; the later setting wins.
    ἄ();

    try
    {
      // Wrapping the value in a Double matches what updateForInstance expects on the listener
      // path. This builds the table a second time, now with this instance value.
      updateForInstance(new Double(E_2.M().A()));
    }
    catch (KlNotAvailableException e)
    {
      Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      E_2.M().t();
    }
  }
    
  /**
   * Rebuilds the table from E_2.M().w() and E_2.M().A(). It then gives Ῡ() a ch.talterio.jfw.V.F
   * made from the instanceField entry named WertschriftSteuerertragInstanzAuswahl. ἃ() and ῶ()
   * call it again later.
   */
  private void loadInstances() throws KlNotAvailableException
  {
    // Vorbelegungen für Instanz-Auswahlfelder
    buildTable(E_2.M().w(),E_2.M().A());

    V instanceField = ch.talterio.jastine.L.亰().亾();

    Ῡ().A(new ch.talterio.jfw.V.F(instanceField.B("WertschriftSteuerertragInstanzAuswahl")));
  }
  
  /**
   * Called only when E_2.M().x() is true and E_2.M().D() is false.
   */
  private void initSteuerertragInstance()
  {
    E_2.M().e().A("child(WV0_NSteuerertragInstanz)", new Integer(0), true);
  }
  
  
  private void applyDefaultBehaviors()
  {
       
    // All four components start at default behavior 3. Ῡ() and Ὺ() drop to 0 only when Ĵ() is 2
    // and E_2.M().n() is also true.
    Ῠ().setDefaultBehavior(3);
    Ῡ().setDefaultBehavior(3);
    ῷ().setDefaultBehavior(3);
    Ὺ().setDefaultBehavior(3);
    if(ch.talterio.jastine.L.亰().从().Ĵ() == 2)
    {
      if (E_2.M().n()) {
        Ῡ().setDefaultBehavior(0);
        Ὺ().setDefaultBehavior(0);
      }
    }
    // max only raises a behavior. For example, Ῡ() at 0 becomes 2, while 3 stays 3; Ὺ() is lifted
    // to at least 1.
    if(E_2.M().Q())
    {
    	Ῡ().setBehavior(max(Ῡ().getBehavior(),2));
    	Ὺ().setBehavior(max(Ὺ().getBehavior(),1));
    	Ύ().setBehavior(2);
    	ῦ().setBehavior(2);
    }
  }
  
  /**
   * Ῡ() is bound to the instance path and Ὺ() to the book-value path, both under the same object
   * from E_2.M().e().
   */
  private void bindTables(){
    CA cA = E_2.M().e();
    //Steuerertrag
    Ῡ().C(new ch.talterio.jfw.U.D(Ῡ()));
    Ῡ().A(cA, "child(WV0_NSteuerertragInstanz)");
    Ῡ().A(new N());
    
    //Ertraege
    Ὺ().A(cA, "child(WV0_NBuchwertSteuerertrag)");
  }

  // mapping busines-context
  private void bindContext()
  {
    H context = E_2.M().¢();
    
    Ῡ().A(context);
    Ὺ().A(context);
    
  }

  private void registerListeners()
  {
    // Kursliste-Checkbox - Behaviors aktualisieren
    E_2.M().e().A(new PropertyChangeListener()
    {
      // Only Double values trigger ἄ(); a null or other value leaves the behaviors as they are.
      public void propertyChange(PropertyChangeEvent evt)
      {
        if(evt.getNewValue() instanceof Double)
        {
          ἄ();
        }
      }
    }, "child(WV0_BAusKursliste)");
    
    // Emissionzeitraum - Refresh
    E_2.M().e().A(new PropertyChangeListener()
    {
      // Registered without a path, unlike the others. ἁ() protects itself against re-entry with
      // busyEmissionState.
      public void propertyChange(PropertyChangeEvent evt)
      {
        ἁ();
      }
    });
    
    // Obliinstanz change?
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        // Acts only on a Double while E_2.M().B() is false and E_2.M().z().isFocused() is true.
        if(evt.getNewValue() instanceof Double && 
        		!E_2.M().B() &&
        		E_2.M().z().isFocused()
        		) {
            try {
              updateForInstance(evt.getNewValue());
              updateCurrencyHeaders();
            }
            catch (KlNotAvailableException e) {
              Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
              E_2.M().t();
            }
          
        }
      }
    }, "child(WV0_NWertschriftArt)");
    
    // Typ change?
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        // Type changes are ignored while E_2.M().B() is true.
        if(evt.getNewValue() instanceof Double && !E_2.M().B())
        {
          try
          {
            updateForType(evt.getNewValue());
          }
          catch (KlNotAvailableException e)
          {
            Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
          }
        }
      }
    }, "child(WV0_NWertart)");
    
    // Waehrung
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        if(evt.getNewValue() instanceof Double)
        {
          try
          {
            // Headers are relabelled first, then every row's rate is recomputed for the new
            // selection.
            updateCurrencyHeaders();
            updateCurrencyColumn();
          }
          catch (KlNotAvailableException e)
          {
            Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
            E_2.M().t();
          }
        }
      }
    }, "child(WV0_NWaehrung)");
    // Num change?
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        // This compares references, not numbers, so two distinct Double objects holding the same
        // value still trigger refreshRowEditor.
        if(evt.getNewValue() != evt.getOldValue())
          refreshRowEditor();
      }
    }, "child(WV0_NMenge)");

    // Pct change?
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        if(evt.getNewValue() != evt.getOldValue())
          refreshRowEditor();
      }
    }, "child(WV0_NSteuerwertProzent)");

    // Total change?
    E_2.M().e().A(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        if(evt.getNewValue() != evt.getOldValue())
          refreshRowEditor();
      }
    }, "child(WV0_NSteuerwertTotal)");
    
    // Any property change on ῲ().〱() recomputes the rate column, but only once E_2.M().o() is
    // non-null.
    ῲ().〱().addPropertyChangeListener(new PropertyChangeListener(){

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		if(E_2.M().o() != null) {
		    try
			{
		    	updateCurrencyColumn();
			}
		    catch (KlNotAvailableException e)
			{
		        Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
		        E_2.M().t();
			}
		}
	}});
}

  /**
   * Only the pair h() == 2 with instance 22 acts: it calls ě() and then c(0) on ῲ().〳().ฅ(). Every
   * other pair does nothing. Calls made while those two run return immediately.
   */
  private void refreshRowEditor()
  {
    if(busyRefreshing == false)
    {
      busyRefreshing = true;
      int instanceValue = E_2.M().A();

      switch(E_2.M().h())
      {
        case 2:
          if(instanceValue == 22)
          {
            ῲ().〳().ฅ().ě();
            ῲ().〳().ฅ().c(0);
          }
          break;

        default:
          break;
      }
      // Cleared inside the if, so only the call that set the flag clears it.
      busyRefreshing = false;
    }
  }

  /**
   * Finds the entry for the id from E_2.M().T() in getAllCurrencies(null). If no entry matches,
   * currencyString stays null and is still passed as the format argument for all three headers.
   */
  private void updateCurrencyHeaders() throws KlNotAvailableException
  {
    int whldCurrencyId = E_2.M().T();

    String currencyString = null;

    ch.talterio.jfw.V.B fromKey = E_2.M().b().getAllCurrencies(null).getFromKey(whldCurrencyId);
    if(fromKey != null) {
      currencyString = ((CurrencyWExRate)fromKey.A()).getCurrency();
    }

    setColumnHeader("_Ertraege.ErtragProStkX",  "<html>" + R.伈().E("_Ertraege.ErtragProStkX",new String[]{currencyString}) + "</html>");
    setColumnHeader("_Ertraege.DividendeProStkX","<html>" + R.伈().E("_Ertraege.DividendeProStkX",new String[]{currencyString}) + "</html>");
    setColumnHeader("_Ertraege.Nennwert","<html>" + R.伈().E("_Ertraege.Nennwert",new String[]{currencyString}) + "</html>");
    repaint();
  }

  /**
   * TableColumnModel.getColumnIndex throws IllegalArgumentException when no column has that
   * identifier. The empty catch turns that into a skip, so any of the three header keys may be
   * absent from a layout.
   */
  private void setColumnHeader(String key, String header) {
    try {
      int i = ῲ().〱().getColumnModel().getColumnIndex(key);
      ῲ().〱().getColumnModel().getColumn(i).setHeaderValue(header);
    } 
    catch (Exception e) { }
  }
  
  /**
   * The value must be a Double, or the cast throws ClassCastException. For example, 24.0 gives
   * instance 24: both behaviors go to 3, WE0_TblErtraege is emptied and ῲ() is hidden. The table
   * is then rebuilt with E_2.M().w() as the type.
   */
  private void updateForInstance(Object evt) throws KlNotAvailableException {
    int instanceValue = ((Double)evt).intValue();

    // Instanzen 24 und 25: Ertragstabelle leeren und ausblenden
    if (instanceValue != 24 && instanceValue != 25)
    {
      Ύ().resetBehavior();
      ῦ().resetBehavior();
      ῲ().setVisible(true);
      if (ῲ().〳() != null)
        ῲ().〳().ฆ();
    } 
    else 
    {
      Ύ().setBehavior(3);
      ῦ().setBehavior(3);
      ((G) E_2.M().o().E("WE0_TblErtraege")).ě();
      ῲ().setVisible(false);
      if (ῲ().〳() != null)
        ῲ().〳().ฆ();
    } 

    buildTable(E_2.M().w(),instanceValue);
  }
  
  /**
   * Keeps the instance from E_2.M().A() and replaces only the type.
   */
  private void updateForType(Object evt) throws KlNotAvailableException {
    int typeValue = ((Double)evt).intValue();

    buildTable(typeValue,E_2.M().A());
  }

  

  /**
   * Layout by h() and type: 3/1 gives the Obligation interest layout, 3/2 the Obligation layout,
   * 2/2 Aktie and 2/1 the Aktie dividend layout. Any other pair leaves tableDescription null, and
   * the null is still passed to new I. C() holds the column keys, and D() holds the header text
   * derived from them.
   */
  private void buildTable(int type, int instance) throws KlNotAvailableException
  {
    // clear table data when type changes
    if(lastType != type && (ῲ().〳() != null))
      ῲ().〳().ฅ().ě();
    
    F tableDescription = null;
    // instanz anpassen
    switch(E_2.M().h())
    {
      case 3:
        switch(type) {
          case 1:
            tableDescription = createObligationInterestTable();
            
            if (
                (E_2.M().D())
                || (E_2.M().B("child(WV0_BKlIup)"))
            	){
              // Replaces key 2 of this layout, Zinssatz, when E_2.M().D() is true or
              // child(WV0_BKlIup) is set.
              tableDescription.C()[2] = "_Ertraege.ErtragProMindestnennwert";
              tableDescription.D()[2] = 
                "<html>" + R.伈().ķ(tableDescription.C()[2]) + "</html>";
            }
            
            break;
          case 2:
            tableDescription = createObligationTable();
            break;
          default:
        }
        break;
      case 2:
        switch(type) {
          case 2:
            tableDescription = createAktieTable();

            // With h() 2, type 2 and instance 2, column 4 changes from ErtragProStkX to
            // DividendeProStkX, and its header is rebuilt from the new key.
            if (instance == 2) {
              tableDescription.C()[4] = "_Ertraege.DividendeProStkX";
              tableDescription.D()[4] =
                      "<html>" + R.伈().ķ(tableDescription.C()[4]) + "</html>";
            }
            break;
          case 1:
            tableDescription = createAktieDividendTable();
            break;
          default:
        }

        break;

      default:
        break;
    }
    // Checked after the switch, which falls to default for h() 5, so with 5 this branch alone sets
    // the layout regardless of type.
    if (E_2.M().h() == 5)
    {
      tableDescription = createAktieDA1Table();

      if (instance == 2)
      {
        tableDescription.C()[4] = "_Ertraege.DividendeProStkX";
        tableDescription.D()[4] =
                "<html>" + R.伈().ķ(tableDescription.C()[4]) + "</html>";
      }
    }
      
    ῲ().A(new I(tableDescription));
    
    // Headers are set after the new model is installed, so they land on its columns.
    updateCurrencyHeaders();
    
    lastType = type;
  }

  /**
   * Nine keys and nine widths in matching order. Key 3 depends on E_2.M().G().K().
   */
  private F createAktieTable()
  {
    return new F("Aktie",ch.talterio.F.D.A.A.class,new String[]{"_Ertraege.Ex","_Ertraege.Zahlbar","_Ertraege.Stueckzahl",E_2.M().G().K() ? "_Ertraege.GA_Wahldividende" : "_Ertraege.GA","_Ertraege.ErtragProStkX","_Ertraege.Kurs","_Ertraege.VstMitOhne","_Ertraege.ErtragMitVst","_Ertraege.ErtragOhneVst"},
    		   new int[]{15   ,            15,             20,        20,           20,                  10,            20,              20,                  20},null);
  }
  
  private F createAktieDividendTable()
  {
    return new F("Aktie",ch.talterio.F.D.A.I.class,new String[]{"_Ertraege.Faelligkeit","_Ertraege.Nennwert" ,"_Ertraege.Ausschuettung" ,"_Ertraege.Kurs","_Ertraege.VstMitOhne","_Ertraege.ErtragMitVst","_Ertraege.ErtragOhneVst"},
    		   new int[]{15              ,15              ,20                         ,10      ,20              ,20                  ,20},null);
  }
  
  private F createObligationInterestTable()
  {
	return new F("Obligation",ch.talterio.F.D.A.J.class,new String[]{"_Ertraege.Zinstermin","_Ertraege.Nennwert" ,"_Ertraege.Zinssatz","_Ertraege.Kurs","_Ertraege.VstMitOhne","_Ertraege.ErtragMitVst","_Ertraege.ErtragOhneVst"},
	       new int[]{15              ,15              ,20              ,10      ,20              ,20                  ,20},null);
  }
  
  private F createObligationTable()
  {
    return new F("Obligation",ch.talterio.F.D.A.D.class,new String[]{"_Ertraege.Zinstermin","_Ertraege.Stueckzahl","_Ertraege.ErtragProStkX","_Ertraege.Kurs","_Ertraege.VstMitOhne","_Ertraege.ErtragMitVst","_Ertraege.ErtragOhneVst"},
    		   new int[]{15              ,15              ,20                 ,15      ,20              ,20                  ,20},null);
  }
       
  /**
   * Ten keys and ten widths. Unlike the Aktie layout, key 3 depends on G().S().
   */
  private F createAktieDA1Table()
  {
    return new F("AktieDA1",ch.talterio.F.D.A.E.class,new String[]{"_Ertraege.Ex","_Ertraege.Zahlbar","_Ertraege.Stueckzahl",E_2.M().G().S() ? "_Ertraege.GA_Wahldividende" : "_Ertraege.GA","_Ertraege.ErtragProStkX","_Ertraege.Kurs","_Ertraege.TotalCHF","_Ertraege.PauschSteuerProzent","_Ertraege.PauschSteuerCHF","_Ertraege.RueckbehaltUSA"},
    		   new int[]{15   ,15              ,20        ,20           ,20                  ,10      ,25               ,50                        ,50                    ,20},null);
  }
  
  /**
   * Returns this view itself; A(TB) ignores its argument.
   */
  public TB ἂ() {
    return this;
  }
  
  public void A(TB tb) {
  }
  
  /**
   * Re-enables ῲ().〱() first. When E_2.M().A() is 10 and ch.talterio.C.F.A returns true for the
   * dates from WV0_DtEmission and WV0_DtFaelligkeit, it clears the rows, calls ĥ() and disables
   * ῲ().〱() again. ฆ() runs in both cases.
   */
  public void ἁ() {
	if (busyEmissionState) return;  
	
	busyEmissionState = true;
    
    ῲ().〱().setEnabled(true);
    // Emission und Faelligkeit pruefen: Tabelle leeren und sperren
    if ( 
        (
            E_2.M().A() == 10
        ) && ch.talterio.C.F.A(ch.talterio.jfw.tools.E.B(E_2.M().e().A("child(WV0_DtEmission)")),ch.talterio.jfw.tools.E.B(E_2.M().e().A("child(WV0_DtFaelligkeit)")))
       ) {
      ῲ().〳().ฅ().ě();
      ῲ().〳().ฅ().ĥ();
      ῲ().〱().setEnabled(false);
     }
    ῲ().〳().ฆ();
   
    busyEmissionState = false;
   }
  
  /**
   * Returns before setting the flag when WV0_BESteuerAuszug exists and its ğ() is true.
   */
  public void updateCurrencyColumn() throws KlNotAvailableException {
    if (busyCurrency) return;
    
    v steuerAuszug = (v) E_2.M().e().E("child(WV0_BESteuerAuszug)");
    if(steuerAuszug != null) 
    	if(steuerAuszug.ğ())
    		return;
    
    double currencyId;
    String act;
    double newRate;
    // Blocks nested calls while rates are written into rows; the finally clears it after every return.
    busyCurrency = true;
    try {
    
    G ertragTable = (G) E_2.M().e().E("child(WE0_TblErtraege)");
    v whldCurrency = ((v) E_2.M().e().E("child(WV0_NWaehrung)"));
    
    // When no currency is selected, the early return still reaches the finally, which clears
    // busyCurrency.
    if (whldCurrency != null && whldCurrency.getObjectValue() != null ) {
      currencyId = whldCurrency.Ĕ();
	}
	else {
		return;
	}
    
    // The cast truncates, so 3.0 becomes id 3. If no currency has that id, nothing is written.
    CurrencyWExRate currency = E_2.M().b().getCurrencyById((int) currencyId);
    
    if(currency == null) {
    	return;
    } else {
    	act = currency.getCurrency();
    }
    
    if ((ertragTable != null)
        && (act != null)
    ) {
      Iterator i = ertragTable.į();
      while (i.hasNext())
      {
        g row = (g) i.next();
        
        ch.talterio.jfw.N.A.A date = row.D("WE0_DtErtragDatum");
        
        // Rows without a WE0_DtErtragDatum date keep their old rate value.
        if (date != null) {
          newRate = E_2.M().b().getExchangeRateValueBy(
              act, 
              date
          );
        
          ((v) row.E("WE0_NWaehrungKursKursliste")).R(new Double(newRate));
        }
      }
    }
    } finally {
      busyCurrency = false;
    }
  }
  
  /**
   * Calls 习() only while an edit is active.
   */
  public void ἇ() {
    if(ῲ().〱().isEditing())
      ῲ().〱().习();
  }

  /**
   * Returns true when nothing is being edited, otherwise the result of 也().
   */
  public boolean ἅ()
  {
    if (ῲ().〱().isEditing())
      return ῲ().〱().也();

    return true;
  }

  /**
   * Scans rows from the top and wraps the first non-null key in a J together with ῲ().〱(). Returns
   * null when no row yields a key, including when the model is empty.
   */
  public J ἆ()
  {
    I tblModel = (I) ῲ().〱().getModel();
    for (int row = 0; row < tblModel.getRowCount() ; row++) {

      J._A selKey = tblModel.v(row).G(row);
      if(selKey != null) {
        return new J(ῲ().〱(),selKey);
      }
    }

	  return null;
  }

  public void ἃ()
  {
    try
    {
      loadInstances();
    }
    catch (KlNotAvailableException e)
    {
      Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      E_2.M().t();
    }
  }

  /**
   * Does nothing while E_2.M().V() is true. Otherwise it sets Ύ() and ῦ() to 2 when D() is true,
   * resets them when it is false, and then calls ฆ().
   */
  public void ἄ()
  {
    if (E_2.M().V()) return;

    if (E_2.M().D())
    {
      Ύ().setBehavior(2);
      ῦ().setBehavior(2);
    }
    else
    {
      Ύ().resetBehavior();
      ῦ().resetBehavior();
    }
    ῲ().〳().ฆ();
  }
  
  /**
   * Reloads the selections and then relabels the headers, because loadInstances rebuilds the
   * table.
   */
  protected void ῶ()
  {
    try
    {
      loadInstances();
      updateCurrencyHeaders();
    }
    catch (KlNotAvailableException e)
    {
      Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      E_2.M().t();
    }
  }
  
  /**
   * Returns the larger of the two ints, the same result as Math.max.
   */
  private int max(int a, int b){
	  return a>b ? a : b;
  }
}
