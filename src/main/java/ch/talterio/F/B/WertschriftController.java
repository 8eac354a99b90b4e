/*
 * Ties the fields of a panel of type A to entries of E_2.M().e() named child(WV0_...), and keeps
 * field behaviors, labels and a tax checkbox in step with the chosen Wertschriftart, Staat,
 * Kontoart and Waehrung. The constructor runs init once: choice lists are loaded, fields are bound
 * and given their handler, an optional default Vermoegensart is written, and only then are change
 * listeners registered. Each listener re-runs parts of updateBehaviors, updatePaStaValue and
 * updateTaxCheckbox; a KlNotAvailableException from the IKlKurslistenReader is reported through
 * ch.talterio.jfw.Q.B and E_2.M().t() instead of being passed on.
 */
package ch.talterio.F.B;

import ch.talterio.C.E_2;
import ch.talterio.jastine.E.v;
import ch.talterio.jastine.K.e;
import ch.talterio.jfw.P.TB;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Controller for a wertschrift.
 */
public class WertschriftController implements L, FocusListener {
	/**
	 * Read by every method and listener; only onDataChange checks it for null. Replaced through
	 * A(TB).
	 */
	A panel = null;

	/**
	 * Creates a new wertschrift controller object with the given panel
	 * 
	 * @param p
	 *            The wertschrift panel that this controller should control
	 * @throws KlNotAvailableException
	 */
	public WertschriftController(A p) throws KlNotAvailableException {
		// The panel has to be set before init, because every init step reads its fields; a
		// KlNotAvailableException from loadData escapes the constructor.
		panel = p;
		init();
	}

	/**
	 * Gets the panel
	 * 
	 * @return The panel of this controller
	 */
	@Override
	public TB ἂ() {
		return (TB) panel;
	}

	/**
	 * Sets the panel
	 * 
	 * @param p
	 *            The panel of this controller
	 */
	@Override
	public void A(TB p) {
		// Casts to A, so a TB that is not an A throws ClassCastException. The listeners read this
		// field when an event arrives, so they act on the new panel.
		panel = (A) p;
	}

	/**
	 * Initialize the component
	 * @throws KlNotAvailableException 
	 */
	private void init() throws KlNotAvailableException {
		// Listeners are registered only after loading, binding and the default write, so none of
		// these steps run the listener code.
		initFields();
		loadData();
		setupComponents();
		
		if (E_2.M().x() && !E_2.M().D()) {
			applyDefaultVermoegenArt();
		}
		
		applyHandler();
		addListeners();
		onLoad();
	}

	/**
	 * Initializes the fields
	 */
	private void initFields() {
	}
	/**
	 * Adds all PropertyChangeListeners to this instance
	 */
	private void addListeners() {
		// Runs on each change of child(WV0_NWertschriftArt). If no Staat is set afterwards and the
		// Staat field is not at behavior 4, it writes the id found for ISO code CH and clears the
		// pauschal percentage. Example: for art 17, updateBehaviors has just set the Staat field
		// to 4 and cleared Staat, so no default is written.
		PropertyChangeListener onWertschriftArtChange = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				
				((TB) panel).repaint();
				
				// Apply handlers
				applyHandler();
				
				try {
					// Update all behaviors of fields
					updateBehaviors();
				} catch (KlNotAvailableException e1) {
					ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
					E_2.M().t();
				}
				
				if (!E_2.M().D())
					E_2.M().C(true);
				
				if (E_2.M().e().A("child(WV0_NStaat)") == null && panel.ℎ().getBehavior() != 4) {
					try {
						long countryId = E_2.M().b().getCountryIdByIsoCode(null, "CH");
						E_2.M().e().A("child(WV0_NStaat)", new Long(countryId), true);
						
						// reset pa sta value
						E_2.M().e().A("child(WV0_NPauschSteueranrechnungProzentInDlg)", null, true);
					} catch (KlNotAvailableException e1) {
						ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
						E_2.M().t();
					}
				}
				
				
			}
		};
		
		PropertyChangeListener onStaatChange = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// A null or empty new value returns before any lookup; updateBehaviors writes such
				// a null for art 17.
				if (e.getNewValue() == null || "".equals(e.getNewValue())) {
					return;	
				}
				
				// If updatePaStaValue throws, the behavior and checkbox updates and the C(true)
				// call are skipped.
				try {
					// update pa sta value 
					updatePaStaValue();

					// update the behaviors
					updateBehaviors();

					// Update pauschal steueranrechung nach checkbox
					updateTaxCheckbox();
					
					if (!E_2.M().D())
						E_2.M().C(true);
					
				} catch (KlNotAvailableException e1) {
					ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
					E_2.M().t();
				}
			}
		};
		
		// Unlike the Staat listener, C(true) runs here even when updateBehaviors failed, because
		// that call sits outside the try.
		PropertyChangeListener onKontoArtChange = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				try {
					updateBehaviors();
				} catch (KlNotAvailableException e1) {
					ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
					E_2.M().t();
				}
				
				if (!E_2.M().D())
					E_2.M().C(true);
			}
		};

		// Only the checkbox depends on the currency; see the art 20 branch of updateTaxCheckbox.
		PropertyChangeListener onWaehrungChange = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				try {
					// Update pauschal steueranrechung nach checkbox
					updateTaxCheckbox();					
				} catch (KlNotAvailableException e1) {
					ch.talterio.jfw.Q.B("_Kursliste", "_Kursliste.KeineVerbindung");
					E_2.M().t();
				}
			}
		};

		PropertyChangeListener onDataChange = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				
				// Returns quietly while the panel, the selected Wertschriftart, the object from
				// e() or its child(WV0_NWertart) entry is missing; otherwise hands e() to
				// ch.talterio.C.I.A for a change on any of the five paths registered below.
				if (panel == null || panel.ℋ().getSelectedItem() == null
					|| E_2.M().e() == null || E_2.M().e().A("child(WV0_NWertart)") == null) {
					return;	
				}
				
				ch.talterio.C.I.A(E_2.M().e());
			}
		};
		E_2.M().e().A(onDataChange, "child(WV0_CName)");
		E_2.M().e().A(onDataChange, "child(WV0_NWertschriftArt)");
		E_2.M().e().A(onDataChange, "child(WV0_NStaat)");
		E_2.M().e().A(onDataChange, "child(WV0_NKontoArt)");
		E_2.M().e().A(onDataChange, "child(WV0_CKontoNr)");
		
		// Wertschriftart and Staat each get both onDataChange and their own listener.
		E_2.M().e().A(onWertschriftArtChange, "child(WV0_NWertschriftArt)");
		E_2.M().e().A(onKontoArtChange, "child(WV0_NKontoArt)");
		E_2.M().e().A(onStaatChange, "child(WV0_NStaat)");
		E_2.M().e().A(onWaehrungChange, "child(WV0_NWaehrung)");
	}
	
	/**
	 * Loads the data for the comboboxes.
	 * @throws KlNotAvailableException 
	 */
	private void loadData() throws KlNotAvailableException {
		ch.talterio.jastine.E.V messages = ch.talterio.jastine.L.亰().亾();
		IKlKurslistenReader reader = E_2.M().b();		
	
		// Only h() values 4 and 6 fill the Wertschriftart and Kontoart lists, each from its own
		// message key; any other value leaves those two combos as they were.
		switch (E_2.M().h()) {
		case 4:
			panel.ℋ().A(new ch.talterio.jfw.V.F(messages.B("WertschriftArtAndere")));
			panel.ℍ().A(new ch.talterio.jfw.V.F(messages.B("WertschriftKontoArt")));
			break;
		case 6:
			panel.ℋ().A(new ch.talterio.jfw.V.F(messages.B("WertschriftArtAndereDA1")));
			panel.ℍ().A(new ch.talterio.jfw.V.F(messages.B("WertschriftKontoArtDA1")));
			break;
		}
		// The Vermoegensart list comes from the message key that ch.talterio.F.A.S.C returns for
		// the same h() value.
		panel.ℙ().A(new ch.talterio.jfw.V.F(messages.B(ch.talterio.F.A.S.C(E_2.M().h()))));
		
		// When n() is true the Staat list comes from getAllCountriesNoSwitzerland, while the
		// country lookups later in this class still use getAllCountries.
		if (E_2.M().n()) {
			panel.ℎ().A(new ch.talterio.jfw.V.F(reader.getAllCountriesNoSwitzerland(null)));
		} else {
			panel.ℎ().A(new ch.talterio.jfw.V.F(reader.getAllCountries(null)));
		}
	}

	/**
	 * Sets up the components.
	 */
	private void setupComponents() {
		panel.ℋ().C(new ch.talterio.jfw.U.D(panel.ℋ()));

		panel.ℍ().C(new ch.talterio.jfw.U.D(panel.ℍ()));

		panel.ℎ().C(new ch.talterio.jfw.U.D(panel.ℎ()));

		panel.ℙ().C(new ch.talterio.jfw.U.D(panel.ℙ()));
		panel.ℇ().F(new ch.talterio.jfw.U.K(panel.ℇ()));

		// The paths bound here are the same strings the listeners and update methods use, so
		// renaming a path means changing it in every place.
		panel.ℋ().A(
				E_2.M().e(),
				"child(WV0_NWertschriftArt)");
		panel.ℍ().A(
				E_2.M().e(), "child(WV0_NKontoArt)");
		panel.ℎ().A(E_2.M().e(),
				"child(WV0_NStaat)");
		panel.ℙ().A(E_2.M().e(),
				"child(WV0_NVermoegenArt)");
		panel.ℐ().A(E_2.M().e(),
				"child(WV0_CKontoNr)");
		panel.ℌ().A(E_2.M().e(), "child(WV0_CName)");

		panel.ℊ()
				.A(E_2.M().e(),
						"child(WV0_DtEmission)");
		panel.ℕ()
				.A(E_2.M().e(),
						"child(WV0_DtFaelligkeit)");

		panel.ℏ().A(E_2.M().e(),
				"child(WV0_NAnteilGuthaben)");
		panel.ℑ().A(E_2.M().e(), "child(WV0_NZinssatz)");
		panel.ℇ().A(E_2.M().e(), "child(WV0_BDepotSchweiz)");
		panel.₫().A(
				E_2.M().e(),
				"child(WV0_NQuoteBeteiligung)");

		panel.ℇ().D(new e());

		panel.ℋ().A(new ch.talterio.jastine.K.N());
		panel.ℍ().A(new ch.talterio.jastine.K.N());
		panel.ℎ().A(new ch.talterio.jastine.K.N());
		panel.ℙ().A(new ch.talterio.jastine.K.N());
	}

	/**
	 * Writes the Vermoegensart from E_2.M().G().e() unless F() is true; both callers, init and ἃ,
	 * check x() and !D() first.
	 */
	private void applyDefaultVermoegenArt() {
		if (!E_2.M().F()) {
			int defaultVermoegenArt = E_2.M().G().e();
			E_2.M().e().A("child(WV0_NVermoegenArt)", new Integer(defaultVermoegenArt), true);
		}
	}
	/**
	 * Apply an handler for all elements
	 */
	private void applyHandler() {
		// One handler object from E_2.M().¢() goes to eleven fields; the checkbox ℇ and ℓ are not
		// given it. It is reapplied on each Wertschriftart change, so each field takes whatever
		// ¢() returns at that time.
		ch.talterio.jastine.E.H handler = E_2.M().¢();

		// All elements
		panel.ℋ().A(handler);
		panel.ℌ().A(handler);
		panel.ℍ().A(handler);
		panel.ℐ().A(handler);
		panel.ℊ().A(handler);
		panel.ℕ().A(handler);
		panel.ℏ().A(handler);
		panel.ℎ().A(handler);
		panel.ℙ().A(handler);
		panel.ℑ().A(handler);
		panel.₫().A(handler);
	}

	/**
	 * Updates the behaviors of all fields.
	 * @throws KlNotAvailableException 
	 */
	private void updateBehaviors() throws KlNotAvailableException {
		
		// Wertschriftart
		int art = E_2.M().A();

		// Default behavior
		panel.ℍ().resetBehavior();
		panel.ℎ().resetBehavior();
		panel.ℐ().resetBehavior();
		panel.ℌ().resetBehavior();
		
		// Only when both Kontoart and Staat are set and E_2.M().A(staat, art, kontoArt) returns
		// true does a panel of type K label ℝ with the IBAN key; a missing value falls back to the
		// Konto/Depot key. The Doubles are truncated with intValue, so 8.0 becomes 8.
		Double kontoArt = (Double)E_2.M().e().A("child(WV0_NKontoArt)");
		Double staat = (Double)E_2.M().e().A("child(WV0_NStaat)");

		if (kontoArt != null && staat != null && E_2.M().A(staat.intValue(), art, kontoArt.intValue())) {
			if (panel instanceof K) 
				((K)panel).ℝ().setText("_Wertschrift.IBAN");
		} else {
			if (panel instanceof K) 
				((K)panel).ℝ().setText("_Wertschrift.KontoDepotNr");			
		}
		
		// When E() is false, ℓ and ℙ get behavior 3; ℓ is never reset in this method, and ℙ is
		// reset only when E() is true.
		if (E_2.M().E()) {
			panel.ℙ().resetBehavior();
		} else {
			panel.ℓ().setBehavior(3);
			panel.ℙ().setBehavior(3);
		}
		
		panel.ℊ().resetBehavior();
		panel.ℕ().resetBehavior();
		panel.ℏ().resetBehavior();
		panel.ℑ().resetBehavior();
		panel.₫().resetBehavior();

		// Default labels and Name behavior 0 are set before the switch, so an art without a case
		// keeps them, and each case overrides only what differs.
		panel.€().setText("_Wertschrift.DA1Name");
		panel.ℌ().setBehavior(0);
		panel.ℚ().setText("_Wertschrift.Gewaehrung");
		panel.ℛ().setText("_Wertschrift.RueckzahlungSchliessung");

		switch (art) {
		case 11:
			panel.ℚ().setText("_Wertschrift.LaufzeitVon");
			panel.ℛ().setText("_Wertschrift.LaufzeitBis");
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			break;
		case 5:
			panel.€().setText("_Wertschrift.DA1Darlehen");
			panel.ℚ().setText("_Wertschrift.LaufzeitVon");
			panel.ℛ().setText("_Wertschrift.LaufzeitBis");
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			break;
		case 15:
			panel.€().setText("_Wertschrift.BankGesellschaft");
			panel.ℚ().setText("_Wertschrift.GewaehrungSteuerjahr");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSchliessungSteuerjahr");
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			panel.ℏ().setBehavior(4);
			break;
		// For art 16, ℏ gets behavior 0 only when ¥() is 6 and G().___2() is true. ₫ goes to 4
		// when ¥() is 8, and Name goes to 4 when ¥() is 4.
		case 16:
			if (E_2.M().¥() == 6 && E_2.M().G().___2()) {
				panel.ℏ().setBehavior(0);
			} else {
				panel.ℏ().setBehavior(4);
			}
			
			panel.ℚ().setText("_Wertschrift.EmissionEroeffnung");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSaldierung");
			panel.€().setText("_Wertschrift.BankGesellschaft");
			
			if (E_2.M().¥() == 8) {
				panel.₫().setBehavior(4);
				panel.ℛ().setText("_Wertschrift.RueckzahlungAufloesung");
			}
			if (E_2.M().¥() == 4) {
				panel.ℌ().setBehavior(4);
			}
			
			break;
		case 17:
			panel.ℎ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			panel.ℏ().setBehavior(4);
			panel.€().setText("_Wertschrift.BankGesellschaft");
			panel.ℚ().setText("_Wertschrift.EmissionEroeffnung");
			panel.ℛ().setText("_Wertschrift.SchliessungSteuerjahr");
			// Clearing Staat here, with ℎ already set to 4 above, makes onWertschriftArtChange
			// skip writing its CH default.
			E_2.M().e().A("child(WV0_NStaat)", null, true);
			break;
		case 18:
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			panel.ℕ().setBehavior(4);
			panel.ℏ().setBehavior(4);
			panel.€().setText("_Wertschrift.Gesellschaft");
			panel.ℚ().setText("_Wertschrift.EmissionLotterie");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSchliessung");
			break;
		case 19:
			// Art 19 leaves ℐ and ℏ at their reset behavior when G().G() and G().___2()
			// respectively are true.
			if (!E_2.M().G().G()) {
				panel.ℐ().setBehavior(4);
			}
			panel.ℍ().setBehavior(4);
			if (!E_2.M().G().___2()) {
				panel.ℏ().setBehavior(4);
			}
			panel.€().setText("_Wertschrift.BankGesellschaft");
			panel.ℚ().setText("_Wertschrift.GewaehrungSteuerjahr");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSteuerjahr");
			break;
		case 20:
			panel.ℍ().setBehavior(4);
			panel.ℎ().setBehavior(4);
			panel.ℑ().setBehavior(4);
			panel.ℚ().setText("_Wertschrift.EmissionEroeffnung");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSaldierung");
			break;
		case 21:
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			panel.ℕ().setBehavior(4);
			panel.ℏ().setBehavior(4);
			panel.ℊ().setBehavior(0);
			panel.€().setText("_Wertschrift.BankGesellschaft");
			panel.ℚ().setText("_Wertschrift.Zinstermin");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSchliessung");
			break;		
		case 23:
			panel.ℊ().setBehavior(4);
			panel.ℐ().setBehavior(4);
			panel.ℍ().setBehavior(4);
			panel.ℕ().setBehavior(4);
			panel.ℏ().setBehavior(4);
			panel.€().setText("_Wertschrift.ArtDerLeistung");
			panel.ℛ().setText("_Wertschrift.RueckzahlungSchliessung");
			break;
		}
		
		// Runs after the switch, so the checkbox behavior it sets is the value the Q() block below
		// raises.
		updateTaxCheckbox();
		
		// Under Q() each listed field is raised to at least 1, and the checkbox to at least 2,
		// without lowering higher values: a field at 4 stays 4, and one at 0 becomes 1. ℙ and ℓ
		// are left as set above.
		if (E_2.M().Q()) {
			panel.ℏ().setBehavior(max(panel.ℏ().getBehavior(), 1)); // Anteil/Guthaben
			panel.ℋ().setBehavior(max(panel.ℋ().getBehavior(), 1)); // Wertschriftart 
			panel.ℇ().setBehavior(max(panel.ℇ().getBehavior(), 2)); // Pauschale Steueranrechnung setzen
			
			panel.ℊ().setBehavior(max(panel.ℊ().getBehavior(), 1)); // Emmisionsdatum
			panel.ℕ().setBehavior(max(panel.ℕ().getBehavior(), 1)); // Fälligkeitsdatum
			panel.ℍ().setBehavior(max(panel.ℍ().getBehavior(), 1)); // Kontoart
			panel.ℐ().setBehavior(max(panel.ℐ().getBehavior(), 1)); // Konto-Nr.
			
			panel.ℌ().setBehavior(max(panel.ℌ().getBehavior(), 1)); // Name			
			panel.₫().setBehavior(max(panel.₫().getBehavior(), 1)); // Quote der Beteiligung
			panel.ℎ().setBehavior(max(panel.ℎ().getBehavior(), 1)); // Staat
			
			
			panel.ℑ().setBehavior(max(panel.ℑ().getBehavior(), 1)); // Zinssatz						
		}
	}
	
	/**
	 * Updates the pau sta value
	 * @throws KlNotAvailableException 
	 *
	 */
	private void updatePaStaValue() throws KlNotAvailableException {
		// Both values come from E(path) cast to ch.talterio.jastine.E.E, and Ĕ() is truncated to
		// int.
		int wertschriftArt = (int) (((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NWertschriftArt)")).Ĕ());
		int staatId = (int) (((ch.talterio.jastine.E.E) E_2.M().e().E("child(WV0_NStaat)")).Ĕ());
		
		// The Staat id is looked up in the full country list; an id with no entry leaves the
		// pauschal percentage unchanged.
		ch.talterio.jfw.V.B entry = E_2.M().b().getAllCountries(null).getFromKey(staatId);
		if (entry != null) {
			Country country = (Country)entry.A();
			
			double value = E_2.M().b().getPaStaValue(country.getCountry(), wertschriftArt);
			
			// The field object is fetched before the write, and h(true) is called on it after the
			// new Double has been stored.
			v pauSteuerField = (v) E_2	.M().e()
										.E("child(WV0_NPauschSteueranrechnungProzentInDlg)");

			E_2	.M().e()
				.A("child(WV0_NPauschSteueranrechnungProzentInDlg)", new Double(value), true);
				
			pauSteuerField.h(true);
		}
	}
	
	/**
	 * Update the PauschSteuerecksicht checkboxe
	 * @throws KlNotAvailableException 
	 */
	private void updateTaxCheckbox() throws KlNotAvailableException {
		// Under Q() the checkbox keeps the behavior and selection it already has.
		if (E_2.M().Q()) {
			return;
		}
		
		// Art 11 with a Staat whose country code is US enables the box (behavior 0) and selects
		// it. Art 11 with another country, no Staat or no country entry falls through to behavior
		// 4 below.
		if (E_2.M().A() == 11) {
			Double staat = (Double) E_2.M().e().A("child(WV0_NStaat)");
			if (staat != null) {
				IKlKurslistenReader reader = E_2.M().b();
				ch.talterio.jfw.V.B entry = reader.getAllCountries(null).getFromKey(staat.intValue());
				if (entry != null) {
					Country country = (Country)entry.A();	
					if (country.getCountry().equals("US")) {						
						panel.ℇ().setBehavior(0);
						setTaxSelected(true);
						return;
					}
				}
			}
		}

		// Art 20 enables and selects the box when no currency is set or it equals
		// CURRENCY_SWITZERLAND_ID. Any other currency, or any other art, gets behavior 4 without a
		// change to the selection.
		if (E_2.M().A() == 20) {
			Double w = (Double)E_2.M().e().A("child(WV0_NWaehrung)");

			if (w == null || w.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
				panel.ℇ().setBehavior(0);
				setTaxSelected(true);
				return;
			} else {
				panel.ℇ().setBehavior(4);				
			}
			
		} else {
			panel.ℇ().setBehavior(4);
		}
	}
	
	private void setTaxSelected(boolean selected) {
		// The selection and ḍ() happen only when B() is false or x() is true; otherwise only the
		// behavior set by the caller changes.
		if (!E_2.M().B() || E_2.M().x()) {
			panel.ℇ().setSelected(selected);
			panel.ℇ().ḍ();
		}
	}
	
	/**
	 * Applies the default Vermoegensart if needed.
	 */
	@Override
	public void ἃ() {
		// Same condition as in init, so the default can be applied again later through this
		// interface method.
		if (E_2.M().x() && !E_2.M().D()) {
			applyDefaultVermoegenArt();
		}
	}

	@Override
	public void ἁ() {
	}

	@Override
	public void ἇ() {
	}

	/**
	 * @return Always true.
	 */
	@Override
	public boolean ἅ() {
		return true;
	}

	/**
	 * @return Always null.
	 */
	@Override
	public ch.talterio.F.J ἆ() {
		return null;
	}
	
	@Override
	public void ἄ() {
	}

	/**
	 * Invoked when a component gains the keyboard focus.
	 */
	public void focusGained(FocusEvent e) {
	}

	/**
	 * Invoked when a component loses the keyboard focus.
	 */
	public void focusLost(FocusEvent e) {
	}

	/**
	 * Called at the end of the initialization
	 */
	public void onLoad() {}

	public void onUnload() {}
	
	/**
	 * Used to raise behaviors without lowering them; when the values are equal it returns a, which
	 * is the same value.
	 */
	private int max(int a, int b) {
		return (a > b) ? a : b;
	}
}
