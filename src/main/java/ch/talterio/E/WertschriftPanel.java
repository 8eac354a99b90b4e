/*
 * Builds and drives a tabbed editing panel for one securities record held behind
 * ch.talterio.C.E_2.M().e(). buildUi runs a fixed series of update steps that set the category
 * label, field behaviors, change table, field bindings, tab state and notes, and then attaches
 * property listeners to record children so the matching step re-runs when that data changes. Tab
 * pages come from createPage, which picks a section type from the selector value h() and the tab
 * index and keeps each created section in a shared list. reset, save, validateInput and
 * getSelection walk that list in creation order and then deal with the change table.
 */
package ch.talterio.E;

import ch.talterio.E.B.B;
import ch.talterio.E.B.C;
import ch.talterio.E.B.D;
import ch.talterio.E.D.F;
import ch.talterio.jastine.E.E;
import ch.talterio.jfw.P.YA;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class WertschriftPanel extends F_2
{
	/**
	 * Tab indices shared by the page factories and by the tab control calls; TAB_1 is the page
	 * that updateTabsAndName disables for some types and that findSelectedRow switches to.
	 */
	static final int TAB_0 = 0;
	static final int TAB_1 = 1;
	static final int TAB_2 = 2;
	static final int TAB_3 = 3;

  /**
   * Sections in the order createPage produced them; created on demand by getSections rather than
   * at declaration.
   */
  private Vector sections;
  
	/**
	 * Constructor
	 * 
	 * @throws KlNotAvailableException
	 */
	public WertschriftPanel(R owner) throws KlNotAvailableException 
	{
		super(owner);
	}

	/**
	 * Listeners are attached only after the initial update steps, so the record writes those steps
	 * make (such as the default name in updateTabsAndName) happen before any handler is
	 * registered; bindChangeFields must run before bindFields so each field has its child path
	 * before the shared handler is added.
	 */
	protected void buildUi() throws KlNotAvailableException
	{
		updateCategory();
    
    updateBehavior();

    updateChangeTable();

    bindChangeFields();
    
    updateTabsAndName();

    ch.talterio.C.E_2.M().e().D();

    registerListeners();

    bindFields();

    onDataChanged();
	}	

  /**
   * Creating the list on first use lets createPage, reset, save, validateInput and getSelection
   * run in any order without a separate initialization step.
   */
  private Vector getSections()
  {
    if ( sections == null ) 
      sections = new Vector();
    
    return sections;
  }
         
  
  @Override
  protected YA createPage( int page ) throws KlNotAvailableException
  {
    // The selector h() is the same value updateCategory maps to category labels: 2 goes to
    // createStockPage, 3 to createBondPage, 4 to createOtherPage, 5 to createStockDa1Page and 6 to
    // createOtherDa1Page.
    ch.talterio.E.B.L section = null;

    switch ( ch.talterio.C.E_2.M().h() )
    {
      case 2 : section = createStockPage( page ); break;
      case 3 : section = createBondPage( page ); break;
      case 4 : section = createOtherPage( page ); break;
      case 5 : section = createStockDa1Page( page ); break;
      case 6 : section = createOtherDa1Page( page ); break;
      default: break;
    }
    
    // Recording the section here is what lets reset, save, validateInput and getSelection reach it
    // later; the page component itself is taken from the section through ἶ.
    getSections().add( section );

    return (YA)section.ἶ();
  }

  /**
   * Builds one section per tab index; for TAB_1 the N section is given a fresh P instance, and an
   * index outside 0 to 3 gives null.
   */
  private ch.talterio.E.B.L createStockPage( int page ) throws KlNotAvailableException
  {
    ch.talterio.E.B.L section = null;

    switch ( page )
    {
      case TAB_0: section = new ch.talterio.E.B.U( owner ); break;
      case TAB_1: section = new ch.talterio.E.B.N( new ch.talterio.E.B.P(), owner ); break;
      case TAB_2: section = new ch.talterio.E.B.W( owner ); break;
      case TAB_3: section = new ch.talterio.E.B.T( owner ); break;
      default:
    }
    
    return section;
  }
  
  /**
   * Produces the same four section types as createStockPage for each tab index.
   */
  private ch.talterio.E.B.L createBondPage( int page ) throws KlNotAvailableException
  {
    ch.talterio.E.B.L section = null;

    switch ( page )
    {
      case TAB_0: section = new ch.talterio.E.B.U( owner ); break;
      case TAB_1: section = new ch.talterio.E.B.N( new ch.talterio.E.B.P(), owner ); break;
      case TAB_2: section = new ch.talterio.E.B.W( owner ); break;
      case TAB_3: section = new ch.talterio.E.B.T( owner ); break;
      default:
    }

    return section;
  }  
  
  /**
   * Unlike the stock and bond factories, tab 0 wraps a K in a Q, and tab 3 is a D built from the
   * resource key "_Wertschrift.AngabenPosition".
   */
  private ch.talterio.E.B.L createOtherPage( int page ) throws KlNotAvailableException
  {
    ch.talterio.E.B.L section = null;

    switch ( page )
    {
      case TAB_0: section = new ch.talterio.E.B.Q( new ch.talterio.E.B.K( owner ) ); break;
      case TAB_1: section = new ch.talterio.E.B.N( new ch.talterio.E.B.O(), owner ); break;
      case TAB_2: section = new B( owner ); break;
      case TAB_3: section = new D( "_Wertschrift.AngabenPosition" ); break;
      default:
    }

    return section;
  }  

  /**
   * Same as createStockPage except that TAB_1 gives the N section a J instead of a P.
   */
  private ch.talterio.E.B.L createStockDa1Page( int page ) throws KlNotAvailableException
  {
    ch.talterio.E.B.L section = null;

    switch ( page )
    {
      case TAB_0: section = new ch.talterio.E.B.U( owner ); break;
      case TAB_1: section = new ch.talterio.E.B.N( new ch.talterio.E.B.J(), owner ); break;
      case TAB_2: section = new ch.talterio.E.B.W( owner ); break;
      case TAB_3: section = new ch.talterio.E.B.T( owner ); break;
      default:
    }
    
    return section;
  }  

  /**
   * Mirrors createOtherPage but uses H, J and C, and the key "_Wertschrift.AngabenWertpapier" for
   * tab 3.
   */
  private ch.talterio.E.B.L createOtherDa1Page( int page ) throws KlNotAvailableException
  {
    ch.talterio.E.B.L section = null;

    switch ( page )
    {
      case TAB_0: section = new ch.talterio.E.B.Q( new ch.talterio.E.B.H( owner ) ); break;
      case TAB_1: section = new ch.talterio.E.B.N( new ch.talterio.E.B.J(), owner ); break;
      case TAB_2: section = new C( owner ); break;
      case TAB_3: section = new D( "_Wertschrift.AngabenWertpapier" ); break;
      default:
    }

    return section;
  }    
  
	/**
	 * Reset
	 */
	public void reset() 
	{
    // Calls ἷ on every registered section in creation order; the change table is not touched here.
    for ( Iterator it = getSections().iterator() ; it.hasNext() ; )
      ((ch.talterio.E.B.L)it.next()).ἷ();
	}
              
	// Veränderungstabelle

	private void updateChangeTable()
	{		
    if ( ch.talterio.C.E_2.M().e().A("child(WV0_NWertart)") == null )
		  return;

		F changeTable = createChangeTable( ch.talterio.C.E_2.M().w() );
		
		if ( changeTable != null )
			table().B( new ch.talterio.E.D.I( changeTable ) );  		
	} 
	
	/**
	 * The second column header comes from changeType, and the column set comes from h(). Example:
	 * changeType 2 with h() 2 and l() true gives five columns "_Veraenderung.Datum",
	 * "_Veraenderung.Stueckzahl", "_Veraenderung.ArtGrund", "_Veraenderung.BundA",
	 * "_Veraenderung.BundB" with widths 20, 20, 250, 20, 20. A changeType other than 1 or 2 leaves
	 * the header null, and an h() outside 2, 3, 5 and 6 returns null, so callers install nothing.
	 */
	private F createChangeTable( int changeType )
	{
		String baseHeader = null;
		
		switch ( changeType )
		{
			case 1:
			{
				ch.talterio.jfw.V.B currencyBag = null;
				
try
{
				// The currency is looked up by the key T(); when the lookup throws or finds no
				// entry, sCurrency stays null and is passed as the substitution argument.
				currencyBag = ch.talterio.C.E_2.M().b().getAllCurrencies(null).getFromKey(ch.talterio.C.E_2.M().T());
}				
catch( KlNotAvailableException e )
{
  currencyBag = null;
}				
				
				String sCurrency = null;
				
				if ( currencyBag != null )
					sCurrency = ((CurrencyWExRate)currencyBag.A()).getCurrency();
				
				// Unlike case 2, which stores the bare resource key, case 1 stores
				// already-formatted text so the currency code appears in the header.
				baseHeader = ch.talterio.jfw.R.伸().E("_Veraenderung.Nennwert", new String[] { sCurrency } );
				break;
			}
				
			case 2:
				baseHeader = "_Veraenderung.Stueckzahl";
				break;

			default:
				break;
		}			
		
		F changeTable = null;
		
		switch ( ch.talterio.C.E_2.M().h() ) // category
		{
			case 2:
			case 5:
			{
				if ( ch.talterio.C.E_2.M().l() )
				{
					// l() decides between the five-column layout with the two extra columns and
					// the three-column layout with a wider reason column of 350.
					changeTable = new F( "VeraenderungAktien", ch.talterio.E.D.A.F.class, new String[] { "_Veraenderung.Datum",
																																									baseHeader,
																																									"_Veraenderung.ArtGrund",
                                                                                  "_Veraenderung.BundA",
                                                                                  "_Veraenderung.BundB"
					                                                                      },
                                                             new int[] { 20, 20, 250, 20, 20 }, null);
				}
        else
				{
          changeTable = new F( "VeraenderungAktien", ch.talterio.E.D.A.G.class, new String[] { "_Veraenderung.Datum",
																																									baseHeader,
                                                                                  "_Veraenderung.ArtGrund"
					                                                                      },
                                                             new int[] { 20, 20, 350 }, null);
				}
        
				break;
			}

			case 3:
			case 6:
			{
        // Both branches have the same headers and widths; type value 5 only swaps the row class
        // from B to K.
        if ( 5 == ch.talterio.C.E_2.M().A() )
          changeTable = new F( "VeraenderungObligation", ch.talterio.E.D.A.K.class, new String[] { "_Veraenderung.Datum",
                                                                                       baseHeader,
                                                                                       "_Veraenderung.ArtGrund" },
                                                                    new int[] { 20, 20, 350 }, null );
        else
          changeTable = new F( "VeraenderungObligation", ch.talterio.E.D.A.B.class, new String[] { "_Veraenderung.Datum",
                                                                                       baseHeader,
                                                                                       "_Veraenderung.ArtGrund" },
                                                                    new int[] { 20, 20, 350 }, null );

				break;
			}

			default:
				break;
		}	

		return changeTable;
	}
	
	/**
	 * The listener has already checked that the value is a Double; intValue truncates, so 2.0
	 * selects the "_Veraenderung.Stueckzahl" header just as w() == 2 does in updateChangeTable.
	 */
	private void onChangeTypeChanged( Object value )
	{
    if ( value == null )
      return;

		F changeTable = createChangeTable( ((Double)value).intValue() );
		
		if ( changeTable != null )
			table().B( new ch.talterio.E.D.I( changeTable ) );  		
	}
	
  
  /**
   * The column is found by its identifier; TableColumnModel.getColumnIndex throws
   * IllegalArgumentException when no column has that identifier, and that case, like any other
   * failure, leaves the header as it was.
   */
  private void setColumnHeader(String sColumn, String sHeader)
  {
    try {
      TableColumnModel oCM = table().getColumnModel();
      int iNdx = oCM.getColumnIndex( sColumn ); // column identified by its key
      TableColumn oColumn = oCM.getColumn( iNdx );
      oColumn.setHeaderValue( sHeader );
    } catch ( Exception oEx ) {
      // ignore for now
    }
  }
  
	/**
	 * Picks a notice from h() and the type A(), then lets two record states override it: V()
	 * replaces it with the info text and shows the button, and k(), checked afterwards, replaces
	 * it with the revoked text and hides the button, so k() wins when both hold. A non-null notice
	 * is written into the note field; null resets the field's behavior.
	 */
	private void updateNotes() throws KlNotAvailableException
	{
		// Passed unchanged as the substitution argument of the "_Hinweis.Festgeld" and
		// "_Hinweis.KontoXFr" messages.
		String sNotNumber = "200";
		String notice = null;
		
		switch ( ch.talterio.C.E_2.M().h() )
		{
			case 3 :
			{
				// For h() 3 only type 7 produces a notice; every other type leaves it null.
				switch ( ch.talterio.C.E_2.M().A() )
				{
					case 7:
					{
						notice = ch.talterio.jfw.R.伸().E( "_Hinweis.Festgeld", new String[] { sNotNumber } );
						break;
					}						
				}
				
				break;
			}
			
			case 4:
			{
				switch ( ch.talterio.C.E_2.M().A() )
				{
          case 16 :
          {
            switch ( ch.talterio.C.E_2.M().¥() ) // kontoart
            {
              case 5 :
              {
                // A note is shown only when the state child holds the id of the country with ISO
                // code "CH"; the ids are compared as doubles, and an empty state child gives no
                // note.
                Double nStaat = (Double)ch.talterio.C.E_2.M().e().A( "child(WV0_NStaat)" );
                Country chCountry = ch.talterio.C.E_2.M().b().getCountryByIsoCode( "CH" );
                
                if ( nStaat != null && nStaat.doubleValue() == chCountry.getId().doubleValue() )
                  notice = ch.talterio.jfw.R.伸().Ņ("_Hinweis.Konto");
              
                break;
              }
              case 8 :
              {
                // Example: a value of 0 or below gives no note, while 12.5 is passed as a Double
                // argument into the "_Hinweis.Grabfonds" message.
                double dBeteiligung = ch.talterio.C.E_2.M().G().g();
                
                if ( dBeteiligung > 0 )
                {
                  Double nBeteiligung = new Double( dBeteiligung );
                  notice = ch.talterio.jfw.R.伸().E( "_Hinweis.Grabfonds", new Double[] { nBeteiligung } );
                }
                
                break;
              }
              default :
              {
                // Any account type other than 5 and 8 gets this message with the same "200"
                // argument.
                notice = ch.talterio.jfw.R.伸().E( "_Hinweis.KontoXFr", new String[] { sNotNumber } );
                break;
              }
            }

						
						break;
					}				
					case 17:
					{
						notice = ch.talterio.jfw.R.伸().Ņ("_Hinweis.Steuerauszug");
						break;
					}
					case 18:
					{
						notice = ch.talterio.jfw.R.伸().Ņ("_Hinweis.Gewinne");
						break;
					}
					case 19:
					{
						notice = ch.talterio.jfw.R.伸().Ņ("_Hinweis.GuthabenAnteil");
						break;
					}
				}
				
				break;
			}					
      // For h() 6 only type 20 gets a notice, the same "_Hinweis.Steuerauszug" text that type 17
      // uses under h() 4.
      case 6 :
      {
        switch (ch.talterio.C.E_2.M().A())
        {
          case 20:
          {
            notice = ch.talterio.jfw.R.伸().Ņ("_Hinweis.Steuerauszug");
            break;
          }
        }
        
        break;
      }
		}
    
    if (ch.talterio.C.E_2.M().V())
    {
      // The two child values form the argument as "<value> [<id>]", e.g. "X [42]" for value X and
      // id 42.
      String eStAId = ((E)ch.talterio.C.E_2.M().e().E("child(WV0_CESteuerAuszugId)")).ą();
      String sAusEStA = ((E)ch.talterio.C.E_2.M().e().E("child(WV0_CAusEStA)")).ą();
      notice = ch.talterio.jfw.R.伸().E("_EStA.is_EStA_Info", new String[] { sAusEStA + " [" + eStAId + "]" });
      estaButton().setVisible(true);
      
      //changed or revoked
      int changed = ((Double)ch.talterio.C.E_2.M().e().A("child(WV0_BESteuerAuszugChanged)")).doubleValue() == 1 ? 1 : 0; 
      int revoked = ((Double)ch.talterio.C.E_2.M().e().A("child(WV0_BESteuerAuszugRevoked)")).doubleValue() == 1 ? 1 : 0; 
      
      if (changed == 0 && revoked == 0)
      {
        // Attached only while neither flag is set. On press it sets the changed flag to 1, takes
        // the int-truncated number from WV0_NESteuerAuszugNr, stores CHANGED.A of that number in
        // WV0_CAusEStA, disables the button and refreshes the owner. Once the flag is 1, later
        // runs of updateNotes disable the button instead.
        estaButton().addActionListener(new ActionListener() {
          public void actionPerformed( ActionEvent e )
          {
            ch.talterio.C.E_2.M().e().A("child(WV0_BESteuerAuszugChanged)", new Double(1), true);
            int eStaNr = (int)ch.talterio.C.E_2.M().o().G("WV0_NESteuerAuszugNr");
            
            ch.talterio.C.E_2.M().e().A("child(WV0_CAusEStA)", ch.talterio.D.B_2.CHANGED.A(eStaNr), true);
            
            estaButton().setEnabled(false);
            owner.refresh();
          }
        });
      }
      else
      {
        estaButton().setEnabled(false);
      }
      
    }
    // Evaluated after the V() block, so the revoked notice replaces the info notice and the button
    // is hidden even if that block just showed it.
    if (ch.talterio.C.E_2.M().k())
    {
      String eStAId = ((E)ch.talterio.C.E_2.M().e().E("child(WV0_CESteuerAuszugId)")).ą();
      String sAusEStA = ((E)ch.talterio.C.E_2.M().e().E("child(WV0_CAusEStA)")).ą();
      notice = ch.talterio.jfw.R.伸().E("_EStA.is_Revoked", new String[] { sAusEStA + " [" + eStAId + "]" });
      estaButton().setVisible(false);
    }

		if ( notice != null )
		{
			noteField().ã(notice);
			noteField().å(2);
			noteField().ä(50);
			noteField().setBehavior(1);
		}
		else
			noteField().resetBehavior();
	}
    
  /**
   * Acts only when w() is 1, the same type for which createChangeTable builds the currency header;
   * the header is wrapped in <html> tags so Swing renders it as HTML, and an unknown currency key
   * leaves it unchanged.
   */
  private void updateNominalHeader( Object newValue ) throws KlNotAvailableException
  {
    if ( ch.talterio.C.E_2.M().e().A("child(WV0_NWertart)") == null )
      return;    
    
    if ( ch.talterio.C.E_2.M().w() == 1 )
    {
      int currencyId = ch.talterio.C.E_2.M().T();
      
      ch.talterio.jfw.V.B bagC = ch.talterio.C.E_2.M().b().getAllCurrencies(null).getFromKey(currencyId);
      
      if ( bagC != null )
      {
        CurrencyWExRate cur = (CurrencyWExRate)bagC.A();
        
        setColumnHeader("_Veraenderung.Nennwert", "<html>" + ch.talterio.jfw.R.伸().E("_Veraenderung.Nennwert", new String[] { cur.getCurrency() } ) + "</html>");
      }
    }
  }

  //***************************************************************************
  //############################### listener register ########################
  //***************************************************************************
  private void registerListeners()
  {
    // Each listener below is bound to exactly one record child at the end of this method; handlers
    // whose update step can throw KlNotAvailableException pass two resource keys to
    // ch.talterio.jfw.Q.B and then call t().
    PropertyChangeListener onDataListener = new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent evt )
      {
        if ( evt.getNewValue() instanceof Double ) // only numeric values
          onDataChanged();
      }
    };
    // Fires on every change of WV0_NMenge, whatever the new value.
    PropertyChangeListener quantityListener = new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent evt )
      {
        checkTabState();
      }
    };
    // A type change can clear or insert the default name and toggle TAB_1, so the whole
    // updateTabsAndName step is re-run.
    PropertyChangeListener wTypeListener = new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent evt )
      {
        try
        {
          updateTabsAndName();
        }
        catch (KlNotAvailableException e)
        {
          ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
          ch.talterio.C.E_2.M().t();
        }
      }
    };
    // Rebuilds the change table for the new type; non-numeric values, including null, are ignored.
    PropertyChangeListener changedTypeListener = new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent evt )
      {
        if ( evt.getNewValue() instanceof Double ) // only numeric values
          onChangeTypeChanged( evt.getNewValue() );
      }
    };    
    
//    propertyChange_AccountType listener ---------------------+
    PropertyChangeListener accountListener = new PropertyChangeListener() {
      public void propertyChange( PropertyChangeEvent evt )
      {
        try
        {
          updateNotes();
        }
        catch (KlNotAvailableException e)
        {
          ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
          ch.talterio.C.E_2.M().t();
        }
      }
    };  
    
//  propertyChange_currency listener ---------------------+
  PropertyChangeListener currencyListener = new PropertyChangeListener()
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      try {
        updateNominalHeader(evt.getNewValue());
      }
      catch (KlNotAvailableException e) {
        ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
        ch.talterio.C.E_2.M().t();
      }
    }
  };    
  
//propertyChange_Staat listener
  PropertyChangeListener nominalListener = new PropertyChangeListener()
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      try 
      {
        updateNotes();
      }
      catch (KlNotAvailableException e) {
        ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
        ch.talterio.C.E_2.M().t();
      }
    }
  };  

//propertyChange_Perueb listener
PropertyChangeListener perDateListener = new PropertyChangeListener()
{
  public void propertyChange(PropertyChangeEvent evt)
  {
    try 
    {
      updateBehavior();
    }
    catch (KlNotAvailableException e) {
      ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
      ch.talterio.C.E_2.M().t();
    }
  }
};     
    
    // Listeners are registered only here, so changes to children not listed below update none of
    // the panel.
    ch.talterio.C.E_2.M().e().A(onDataListener, "child(WV0_BAusKursliste)");
    ch.talterio.C.E_2.M().e().A(quantityListener, "child(WV0_NMenge)");      
    ch.talterio.C.E_2.M().e().A(wTypeListener, "child(WV0_NWertschriftArt)");
    ch.talterio.C.E_2.M().e().A(changedTypeListener, "child(WV0_NWertart)");   
    ch.talterio.C.E_2.M().e().A(accountListener, "child(WV0_NKontoArt)");
    ch.talterio.C.E_2.M().e().A(currencyListener, "child(WV0_NWaehrung)");   
    ch.talterio.C.E_2.M().e().A(nominalListener, "child(WV0_NStaat)");   
    ch.talterio.C.E_2.M().e().A(perDateListener, "child(WV0_BAusPerueb)");           
  }

  // one shared handler for all change fields
  private void bindFields()
  {
    // The handler is given the same record that bindChangeFields used for the six field paths.
    ch.talterio.jastine.E.H fieldHandler = new ch.talterio.jastine.E.H();
    fieldHandler.A( ch.talterio.C.E_2.M().e() );
    primaryField().A( fieldHandler );
    secondaryField().A( fieldHandler );
    thirdField().A( fieldHandler );
    fourthField().A( fieldHandler );
    fifthField().A( fieldHandler );
    commentField().A( fieldHandler );
  }
   

  /**
   * For h() 2 this keeps the automatic name in step with type 22, but only while key 22 exists in
   * the "WertschriftArtAktien" bag. It then enables or disables TAB_1 by type and re-runs
   * updateNotes, because the notes depend on the type as well.
   */
  private void updateTabsAndName() throws KlNotAvailableException
  { 
    int wertschriftArt = ch.talterio.C.E_2.M().A(); 
    
    if (ch.talterio.C.E_2.M().h() == 2)
    {
      //exists stockArt?
      if (ch.talterio.jastine.L.仠().仮().B("WertschriftArtAktien").getFromKey(22) != null)
      {
        //type changed away: clear the automatically inserted name
        if (wertschriftArt != 22)
        {
              // The name is compared with the default in all three Swiss locales, so a name
              // inserted while the interface was in French is still cleared after a switch to
              // German; any name the user typed differently is kept.
              String raiffeisen = ch.talterio.jfw.R.伸().C("_Name.Raiffeisen", new Locale("de", "CH"));
              String raiffeisenFr = ch.talterio.jfw.R.伸().C("_Name.Raiffeisen", new Locale("fr", "CH"));
              String raiffeisenIt = ch.talterio.jfw.R.伸().C("_Name.Raiffeisen", new Locale("it", "CH"));
              
              String  wName = (String) ch.talterio.C.E_2.M().e().A("child(WV0_CName)");
              
              if (raiffeisen.equals(wName) ||
                  raiffeisenFr.equals(wName) ||
                  raiffeisenIt.equals(wName))
              {
                ch.talterio.C.E_2.M().e().A("child(WV0_CName)", null, true);
              }
        }
        //type selected and no name yet: insert the default name
        else if (wertschriftArt == 22 && 
            (String)ch.talterio.C.E_2.M().e().A("child(WV0_CName)") == null)
        {
          // Uses the single-argument lookup, unlike the locale-specific ones used for comparison
          // above.
          String raiffeisenWithValue = ch.talterio.jfw.R.伸().Ņ("_Name.Raiffeisen");
          ch.talterio.C.E_2.M().e().A("child(WV0_CName)", raiffeisenWithValue, true);
        }
        
      }
      
    }

		// Types 7 and 10 under h() 3, and 16 and 20 under h() 6, disable TAB_1 and call Ĕ on the
		// changes table child; any other type re-enables it, and h() 4 leaves the tab as it is.
		switch ( ch.talterio.C.E_2.M().h() )
		{
			case 3 :
			{				
				switch ( wertschriftArt )
				{
					case 7:
					case 10:
						tabs().setEnabledAt( TAB_1, false );
						((ch.talterio.jastine.E.G)ch.talterio.C.E_2.M().e().E("child(WM0_TblVeraenderungen)")).Ĕ();
						break;
					default:
						tabs().setEnabledAt( TAB_1, true );
						break;
				}
				
				break;
			}
			case 4 :		
			{
		  break;						
			}  
			case 6:
			{
                switch ( wertschriftArt )
                {
                  case 16:
                    tabs().setEnabledAt( TAB_1, false );
                    ((ch.talterio.jastine.E.G)ch.talterio.C.E_2.M().e().E("child(WM0_TblVeraenderungen)")).Ĕ();
                    break;
                  case 20:
                    tabs().setEnabledAt( TAB_1, false );
                    ((ch.talterio.jastine.E.G)ch.talterio.C.E_2.M().e().E("child(WM0_TblVeraenderungen)")).Ĕ();
                    break;
                  default:
                    tabs().setEnabledAt( TAB_1, true );
                    break;
                }
                break;
			}
		}	
		updateNotes();
	}
  
  /**
   * Runs on every change of WV0_NMenge through quantityListener.
   */
  private void checkTabState()
  {
    int wertschriftArt = ch.talterio.C.E_2.M().A(); 
    switch (ch.talterio.C.E_2.M().h())
    {
      case 3 :
      {        
        switch ( wertschriftArt )
        {          
           case 5:
           case 7:
            break;
        }
        break;
      }    
      case 6 :
      {
        switch ( wertschriftArt )
        {
          case 5:
          case 16:
          case 20:
              break;

        }
        break;
      }
      case 4:
      {
                  
        break;
      }
    }
    
  }
 

	// onDataChange

	public void onDataChanged() 
	{
	}	

	private void repaintTable()
	{             
		table().repaint();
	}		
	
	// Supermethods

	private void bindChangeFields()
	{
		// Gives each of the six fields its record child path; bindFields later adds the shared
		// handler to the same six fields.
		primaryField().A( ch.talterio.C.E_2.M().e(), "child(WV0_NMengeVorjahr)" );
		secondaryField().A( ch.talterio.C.E_2.M().e(), "child(WV0_NZuAbgaenge)" );
		thirdField().A( ch.talterio.C.E_2.M().e(), "child(WV0_NAnfangsbestand)" );
		fourthField().A( ch.talterio.C.E_2.M().e(), "child(WV0_NMenge)" );
    fifthField().A( ch.talterio.C.E_2.M().e(), "child(WV0_NDifferenz)" );
		commentField().A( ch.talterio.C.E_2.M().e(), "child(WV0_CBemerkung)" );
	}
  
  /**
   * The primary field gets behavior 3 and its label is hidden when BKlIup is true and
   * BESteuerAuszug is false; otherwise F() selects 1 or 0. The other four change fields are always
   * set to 1, and for h() 4 the removedComponent is taken out of the tabs.
   */
  private void updateBehavior() throws KlNotAvailableException
  {
    boolean isStA = ((E) ch.talterio.C.E_2.M().e().E("child(WV0_BESteuerAuszug)")).Ę();
    
    if ( ((E)ch.talterio.C.E_2.M().e().E("child(WV0_BKlIup)")).Ę() && isStA == false )
    {
      primaryField().setBehavior(3);  
      ((Component)((JComponent)primaryField()).getClientProperty( "labeledBy" )).setVisible(false);
    }
    else if ( ch.talterio.C.E_2.M().F())
      primaryField().setBehavior(1);
    else
      primaryField().setBehavior(0);
    
    secondaryField().setBehavior( 1 );
    thirdField().setBehavior( 1 );
    fourthField().setBehavior( 1 );
    fifthField().setBehavior( 1 );    
    noteField().resetBehavior();
    estaButton().resetBehavior();
    
    switch ( ch.talterio.C.E_2.M().h() )
    {      
      case 4 : { tabs().remove( removedComponent() ); break; }
        
    }
    
    // When Q() holds, behaviors are raised but never lowered: a current value of 3 becomes 4 for
    // additionalField, while 5 stays 5.
    if ( ch.talterio.C.E_2.M().Q() )
    {
      additionalField().setBehavior( max(additionalField().getBehavior(), 4) );
      primaryField().setBehavior( max(primaryField().getBehavior(), 1) );
      lastField().setBehavior( max(lastField().getBehavior(), 4) );      
    }    
    
    updateNotes();
  }
  
  /**
   * Returns the larger of the two values; with equal values b is returned, which is the same
   * number.
   */
  private int max( int a, int b )
  {
    return a > b ? a : b;
  }
  
	/**
	 * The labels for 5 and 6 are formatted with the string "_WvTyp.DA1RealName" as their argument;
	 * an h() outside 2 to 6 leaves the label empty.
	 */
	private void updateCategory()
	{
		String label = "";

		switch ( ch.talterio.C.E_2.M().h() )
		{
			case 2: 				label = "_Kategorie.Aktien"; break;				
			case 3: 				label = "_Kategorie.Obligationen"; break;				
			case 4: 				label = "_Kategorie.Andere"; break;
			case 5: 				label = ch.talterio.jfw.R.伸().E("_Kategorie.AktienDA1",
			    new String[] {"_WvTyp.DA1RealName"});break;
			case 6: 				label = ch.talterio.jfw.R.伸().E("_Kategorie.AndereDA1",
			    new String[] {"_WvTyp.DA1RealName"}); break;
		}	

		categoryField().Ý(label);
	}

  @Override
  protected void onRefresh()
  {
    // Rebuilds the change table from the current record, replacing its model.
    updateChangeTable();
  }

	public void save() 
	{
    // Every section is asked to save through Ἳ before a pending cell edit in the change table is
    // handled with 争.
    for ( Iterator it = getSections().iterator() ; it.hasNext() ; )
    {
      ch.talterio.E.B.L all = ((ch.talterio.E.B.L)it.next());

      all.Ἳ();
    }		

    if ( table().isEditing() )
      table().争();	  
	}

	public boolean validateInput() 
	{
    // Stops at the first section whose Ἱ returns false; sections are checked before the table, and
    // the table only while a cell is being edited.
    for ( Iterator it = getSections().iterator() ; it.hasNext() ; )
      if ( ((ch.talterio.E.B.L)it.next()).Ἱ() == false )
        return false; 
          
    if ( table().isEditing() )
    {
      if ( table().予() == false )
        return false;
    }	
    
    // After the sections and table pass, the result is the negation of ch.talterio.jfw.D.O.q().
    return !ch.talterio.jfw.D.O.q();
	}

	public J getSelection() throws KlNotAvailableException 
	{
    // Switches to the first tab, then takes the first non-null result of Ἲ in section order; only
    // when no section returns one is the change table searched.
    tabs().setSelectedIndex( 0 );
    for ( Iterator it = getSections().iterator() ; it.hasNext() ; )
    {
      ch.talterio.E.B.L current = (ch.talterio.E.B.L)it.next();
      
      J selection = current.Ἲ();
      
      if ( selection != null )
        return selection;
    }
    
    return findSelectedRow();
	}

  public J findSelectedRow() throws KlNotAvailableException
	{
		if ( table().getModel() instanceof ch.talterio.E.D.I ) // check the table type
		{
			ch.talterio.E.D.I changeTable = (ch.talterio.E.D.I)table().getModel();
			
			for ( int row = 0 ; row < changeTable.getRowCount() ; row++ )
			{
				// Rows are scanned from 0 upward, and the first non-null reference switches to
				// TAB_1 and is returned wrapped with the table in a J.
				J._A iRef = changeTable.v( row ).G( row );
				
				if ( iRef != null )
				{
					tabs().setSelectedIndex( TAB_1 );
					return new J( table(), iRef );
				}
			}
		}
		
		return null;
	}	
}
