/*
 * Drives an entry dialog from the data tree returned by E_2.M().e(). The constructor runs init,
 * which fills the choice lists from a resource bundle and the Kursliste reader, installs models,
 * binds each component to a child(WV0_...) field, may write a default NVermoegenArt, attaches the
 * helper object and registers the property listeners last. After that, field changes drive the
 * work. The type, country and konto art listeners call refreshKonto, which resets component
 * behaviors, sets behaviors and labels per type and ends in updateSwitchBehavior. A country change
 * first writes the NPauschSteueranrechnungProzentInDlg value through updatePauschalSteuer. All
 * state is shared through the dialog field and the object returned by E_2.M().
 */
package ch.talterio.E.B;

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
 * Controller for the Wertschrift dialog. It binds the dialog's components to the "child(WV0_...)"
 * fields of E_2.M().e(), switches behaviors and labels by the selected type, country, konto art
 * and currency, and shows a message box whenever the Kursliste cannot be reached.
 */
public class Q implements L, FocusListener {

	/**
	 * Every method reads this field, and so do the anonymous listeners through the enclosing
	 * instance, so after setPanel the registered listeners work on the new panel. Only anyListener
	 * checks it for null.
	 */
	A dialog = null;

	/**
	 * Construction fails with KlNotAvailableException if initLists cannot read the country list,
	 * and then no listener is registered. init ends with the empty onLoad and never calls
	 * refreshKonto, so the per-type behaviors and labels first appear when a watched field
	 * changes.
	 */
	public Q(A dialog) throws KlNotAvailableException {
		this.dialog = dialog;
		init();
	}

	/**
	 * The cast throws ClassCastException unless the dialog is also a TB, and setPanel casts the
	 * other way, so a panel given here must be both an A and a TB.
	 */
	public TB getPanel() {
		return (TB) dialog;
	}

	public void setPanel(TB panel) {
		this.dialog = (A) panel;
	}

	/**
	 * The order matters. Lists and models must exist before helpers and listeners attach to them.
	 * Listeners are registered after applyDefaultVermoegenArt, so writing that default does not
	 * trigger this controller's listeners.
	 */
	private void init() throws KlNotAvailableException {
		// do some hooks
		initHook();

		// init data lists
		initLists();

		// init data models
		initModels();

		// check if VermoegenArt handling is activated in Dossier
		if (E_2.M().x() && !E_2.M().D())
			applyDefaultVermoegenArt();

		// set helper
		applyHelper();

		// register listeners
		registerListeners();

		// do some updates
		onLoad();
	}

	/**
	 * Hook for custom implementations.
	 */
	private void initHook() {
		// empty for our implementation
	}

	/**
	 * The listeners below share the same fallback: if the Kursliste is unavailable, they show a
	 * message and call E_2.M().t(). Each handler except currencyListener also marks the dossier as
	 * changed.
	 */
	private void registerListeners() {
		// listener for wertschriftArt (NWertschriftArt)
		PropertyChangeListener artListener = new PropertyChangeListener() {
			// On a type change the steps run as repaint, helper, refreshKonto, dossier flag, then
			// country default. A Kursliste failure in refreshKonto is caught and reported, and the
			// later steps still run.
			public void propertyChange(PropertyChangeEvent ev) {
				((TB) dialog).repaint();

				// refresh helper
				applyHelper();

				// check konto
				try {
					// This call runs before the country default below. For type 17, refreshKonto
					// clears NStaat and sets the country component to behavior 4, so the default
					// is skipped and the country stays empty.
					refreshKonto();
				} catch (KlNotAvailableException ex) {
					ch.talterio.jfw.Q.B(
							"_Kursliste",
							"_Kursliste.KeineVerbindung");
					E_2.M().t();
				} // end-catch

				// if dossier has not changed, it will be set to changed now.
				if (!E_2.M().D())
					E_2.M().C(true);

				// default the country to Switzerland if none is set and the field is not locked
				if (E_2.M().e().A("child(WV0_NStaat)") == null
						&& dialog.ⅴ().getBehavior() != 4) {
					try {
						// If the Kursliste is unavailable here, the error is reported and NStaat
						// stays unset.
						long countryChId = E_2.M().b()
								.getCountryIdByIsoCode(null, "CH");
						// countryListener and anyListener are both registered on NStaat, so if
						// this write notifies them, the tax, konto and switch updates run again
						// for the new country.
						E_2.M().e().A("child(WV0_NStaat)", new Long(countryChId),
								true);

						// This write comes after the NStaat write, so the percentage field ends
						// this block as null even if a listener set it during that write. When the
						// id lookup throws, neither write happens.
						E_2.M().e().A("child(WV0_NPauschSteueranrechnungProzentInDlg)", null, true);

					} catch (KlNotAvailableException ex) {
						ch.talterio.jfw.Q.B(
								"_Kursliste",
								"_Kursliste.KeineVerbindung");
						E_2.M().t();
					} // end-catch
				} // end-if
			} // end-propertyChange

		};

		// listener for country (NStaat)
		PropertyChangeListener countryListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent ev) {
				Object newObj = ev.getNewValue();
				// refreshKonto writes null to NStaat for type 17. If that write notifies this
				// listener, this check ends it here, so refreshKonto does not re-enter itself.
				if (newObj == null || "".equals(newObj))
					return;

				try {
					// The tax value is set before the konto refresh and switch update, which read
					// the same country.
					updatePauschalSteuer();
					refreshKonto();
					updateSwitchBehavior();
					// if dossier has not changed, it will be set to changed
					// now.
					if (!E_2.M().D())
						E_2.M().C(true);
				} catch (KlNotAvailableException ex) {
					ch.talterio.jfw.Q.B(
							"_Kursliste",
							"_Kursliste.KeineVerbindung");
					E_2.M().t();
				} // end-catch
			}
		};

		// listener for kontoArt (NKontoArt)
		PropertyChangeListener kontoArtListener = new PropertyChangeListener() {
			// Konto art is read only by the IBAN label choice inside refreshKonto, so this handler
			// skips the tax update that countryListener runs.
			public void propertyChange(PropertyChangeEvent ev) {
				try {
					refreshKonto();

				} catch (KlNotAvailableException ex) {
					ch.talterio.jfw.Q.B(
							"_Kursliste",
							"_Kursliste.KeineVerbindung");
					E_2.M().t();
				} // end-catch

				// if dossier has not changed, it will be set to changed now.
				if (!E_2.M().D())
					E_2.M().C(true);
			}
		};

		// listener for currency (NWaehrung)
		PropertyChangeListener currencyListener = new PropertyChangeListener() {
			// Only type 20 reads NWaehrung in updateSwitchBehavior, so for other types the outcome
			// does not depend on the currency, and under Q() the call returns at once.
			public void propertyChange(PropertyChangeEvent ev) {
				try {
					updateSwitchBehavior();
				} catch (KlNotAvailableException ex) {
					ch.talterio.jfw.Q.B(
							"_Kursliste",
							"_Kursliste.KeineVerbindung");
					E_2.M().t();
				}
			}
		};

		// listener for several fields, recalculates once a Wertart is set
		PropertyChangeListener anyListener = new PropertyChangeListener() {

			// Nothing is recalculated until a WertschriftArt is selected and NWertart has a value.
			public void propertyChange(PropertyChangeEvent ev) {

				if (dialog == null || dialog.ⅱ().getSelectedItem() == null)
					return;

				if (E_2.M().e() == null
						|| E_2.M().e().A("child(WV0_NWertart)") == null) {
					return;
				}
				ch.talterio.C.I.A(E_2.M().e());

			}
		};

		// register listeners
		E_2.M().e().A(anyListener, "child(WV0_CName)");
		// WertschriftArt, NStaat and NKontoArt each have anyListener plus their own listener.
		E_2.M().e().A(anyListener, "child(WV0_NWertschriftArt)");
		E_2.M().e().A(anyListener, "child(WV0_NStaat)");
		E_2.M().e().A(anyListener, "child(WV0_NKontoArt)");
		E_2.M().e().A(anyListener, "child(WV0_CKontoNr)");
		E_2.M().e().A(artListener, "child(WV0_NWertschriftArt)");
		E_2.M().e().A(kontoArtListener, "child(WV0_NKontoArt)");
		E_2.M().e().A(countryListener, "child(WV0_NStaat)");
		// NWaehrung has no anyListener, so a currency change never triggers the recalculation in
		// ch.talterio.C.I.A.
		E_2.M().e().A(currencyListener, "child(WV0_NWaehrung)");

	}

	/**
	 * Init data lists
	 */
	private void initLists() throws KlNotAvailableException {
		// The type, konto art and VermoegenArt lists come from this bundle and the country lists
		// from the Kursliste reader wli. All of them are set before initModels installs the
		// models.
		ch.talterio.jastine.E.V bundle = ch.talterio.jastine.L.仠().仮();
		IKlKurslistenReader wli = E_2.M()
				.b();

		// set WertschriftArt
		switch (E_2.M().h()) {
		// Only h() values 4 and 6 replace the type and konto art lists. Any other value keeps
		// whatever lists the components already hold.
		case 4:
			dialog.ⅱ().A(
					new ch.talterio.jfw.V.F(
							bundle.B("WertschriftArtAndere")));
			dialog.ⅳ().A(
					new ch.talterio.jfw.V.F(
							bundle.B("WertschriftKontoArt")));
			break;
		case 6:
			dialog.ⅱ().A(
					new ch.talterio.jfw.V.F(
							bundle.B("WertschriftArtAndereDA1")));
			dialog.ⅳ().A(
					new ch.talterio.jfw.V.F(
							bundle.B("WertschriftKontoArtDA1")));
			break;
		default:
			// keep list
			break;
		} // end-switch

		// set VermoegenArt
		dialog.ⅻ().A(
				new ch.talterio.jfw.V.F(
						bundle.B(ch.talterio.E.A.S.C(E_2
								.M().h()))));

		// set States
		if (E_2.M().n()) {
			// n() picks the list from getAllCountriesNoSwitzerland. updatePauschalSteuer and
			// updateSwitchBehavior still resolve ids against getAllCountries, so a stored id that
			// is missing from this list can still be looked up there.
			dialog.ⅴ().A(
					new ch.talterio.jfw.V.F(wli
							.getAllCountriesNoSwitzerland(null)));
		} else {
			dialog.ⅴ().A(
					new ch.talterio.jfw.V.F(wli.getAllCountries(null)));
		}
	}

	/**
	 * Init models
	 */
	private void initModels() {
		// set List models
		dialog.ⅱ().C(
				new ch.talterio.jfw.U.D(dialog.ⅱ()));
		dialog.ⅳ().C(
				new ch.talterio.jfw.U.D(dialog.ⅳ()));
		dialog.ⅴ().C(
				new ch.talterio.jfw.U.D(dialog.ⅴ()));
		dialog.ⅻ().C(
				new ch.talterio.jfw.U.D(dialog.ⅻ()));
		// Ⅿ gets a K model where the four list components get D models. It is bound to
		// BDepotSchweiz below, and updateSwitchBehavior and setSwitchSelected drive its behavior
		// and selection.
		dialog.Ⅿ().F(new ch.talterio.jfw.U.K(dialog.Ⅿ()));

		// map components
		dialog.ⅱ().A(E_2.M().e(),
				"child(WV0_NWertschriftArt)");
		dialog.ⅳ().A(E_2.M().e(),
				"child(WV0_NKontoArt)");
		dialog.ⅴ().A(E_2.M().e(),
				"child(WV0_NStaat)");
		dialog.ⅻ().A(E_2.M().e(),
				"child(WV0_NVermoegenArt)");
		dialog.ⅶ().A(E_2.M().e(),
				"child(WV0_CKontoNr)");
		dialog.ⅲ().A(E_2.M().e(),
				"child(WV0_CName)");
		dialog.ⅰ().A(E_2.M().e(),
				"child(WV0_DtEmission)");
		dialog.ⅺ().A(E_2.M().e(),
				"child(WV0_DtFaelligkeit)");
		dialog.ⅵ().A(E_2.M().e(),
				"child(WV0_NAnteilGuthaben)");
		dialog.ⅷ().A(E_2.M().e(),
				"child(WV0_NZinssatz)");
		dialog.Ⅿ().A(E_2.M().e(),
				"child(WV0_BDepotSchweiz)");
		dialog.Ⅼ().A(E_2.M().e(),
				"child(WV0_NQuoteBeteiligung)");

		// set models for listbox
		dialog.Ⅿ().D(new e());
		dialog.ⅱ().A(new ch.talterio.jastine.K.N());
		dialog.ⅳ().A(new ch.talterio.jastine.K.N());
		dialog.ⅴ().A(new ch.talterio.jastine.K.N());
		dialog.ⅻ().A(new ch.talterio.jastine.K.N());
	}

	/**
	 * Check if we have to apply default VermoegenArt
	 */
	private void applyDefaultVermoegenArt() {

		// A default is only written when F() is false. Otherwise the stored NVermoegenArt is left
		// as it is.
		if (!E_2.M().F()) {
			int vermoegenArt = E_2.M().G()
					.e();
			// No listener of this class watches NVermoegenArt, so this write triggers none of
			// them, also when refresh calls this method after init.
			E_2.M().e().A(
					"child(WV0_NVermoegenArt)", new Integer(vermoegenArt), true);
		}
	}

	/**
	 * Apply helper object to the components
	 */
	private void applyHelper() {
		// The same helper object from E_2.M().¢() goes to each bound input component except Ⅿ.
		// artListener calls this method again on every type change.
		ch.talterio.jastine.E.H helper = E_2.M().¢();
		// more information helper
		dialog.ⅱ().A(helper);
		dialog.ⅲ().A(helper);
		dialog.ⅳ().A(helper);
		dialog.ⅶ().A(helper);
		dialog.ⅰ().A(helper);
		dialog.ⅺ().A(helper);
		dialog.ⅵ().A(helper);
		dialog.ⅴ().A(helper);
		dialog.ⅻ().A(helper);
		dialog.ⅷ().A(helper);
		dialog.Ⅼ().A(helper);

	}

	/**
	 * Updates behaviors and labels of the components according to the
	 * selected type, konto art and country.
	 * 
	 * @throws KlNotAvailableException
	 *             if the Kursliste is not available
	 */
	private void refreshKonto() throws KlNotAvailableException {
		
		// Every behavior and label set below depends on this type value.
		int artType = E_2.M().A();

		// initial setup
		dialog.ⅳ().resetBehavior();
		// Each call starts from reset behaviors, so settings from a previously selected type do
		// not carry over.
		dialog.ⅴ().resetBehavior();
		dialog.ⅶ().resetBehavior();
		dialog.ⅲ().resetBehavior();

		// Both fields are read as Double and compared via intValue. A missing field is null and
		// selects the KontoDepotNr label.
		Double kontoArt = (Double) E_2.M().e()
				.A(
						"child(WV0_NKontoArt)");
		// A stored value that is not a Double fails this cast with ClassCastException. E_2.M().A
		// receives truncated ints, so a stored 12.7 is passed as 12. When the dialog is not a K,
		// no label is set at all.
		Double staat = (Double) E_2.M().e().A(
				"child(WV0_NStaat)");

		
		// IBAN label where required for country, type and konto art
		if (kontoArt != null
				&& staat != null
				&& E_2.M().A(
						Integer.valueOf(staat.intValue()), artType,
						kontoArt.intValue())
				&& dialog instanceof K) {
					((K) dialog).ⅿ()
						.setText("_Wertschrift.IBAN");
		} else if (dialog instanceof K) {
					((K) dialog).ⅿ()
						.setText("_Wertschrift.KontoDepotNr");
		} 

		// When E() is false, ⅹ and ⅻ both get 3. Only ⅻ is reset in the other branch, and ⅹ is
		// never reset in this class, so it keeps 3 after a later call finds E() true.
		if (E_2.M().E()) {
			dialog.ⅻ().resetBehavior();
		} else {
			dialog
					.ⅹ()
					.setBehavior(3);
			dialog
					.ⅻ()
					.setBehavior(3);
		}

		dialog.ⅰ().resetBehavior();
		dialog.ⅺ().resetBehavior();
		dialog.ⅵ().resetBehavior();
		dialog.ⅷ().resetBehavior();
		dialog.Ⅼ().resetBehavior();

		// define defaults
		dialog.Ⅽ().setText("_Wertschrift.DA1Name");
		// These defaults hold for every type unless a case overrides them. Type 11, for example,
		// replaces the ⅼ and ⅽ texts with LaufzeitVon and LaufzeitBis but keeps DA1Name on Ⅽ and
		// behavior 0 on ⅲ.
		dialog.ⅲ()
				.setBehavior(0);
		dialog.ⅼ().setText("_Wertschrift.Gewaehrung");
		dialog.ⅽ()
				.setText("_Wertschrift.RueckzahlungSchliessung");

		// A type with no case, such as 12, keeps only the resets and defaults set above before
		// updateSwitchBehavior runs.
		switch (artType) {
		case 11:
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅼ().setText("_Wertschrift.LaufzeitVon");
			dialog.ⅽ().setText("_Wertschrift.LaufzeitBis");
			break;
		case 15:
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅵ().setBehavior(4);
			dialog.Ⅽ().setText(
					"_Wertschrift.BankGesellschaft");
			dialog.ⅼ().setText(
					"_Wertschrift.GewaehrungSteuerjahr");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSchliessungSteuerjahr");
			break;
		case 5:
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.Ⅽ().setText("_Wertschrift.DA1Darlehen");
			dialog.ⅼ().setText("_Wertschrift.LaufzeitVon");
			dialog.ⅽ().setText("_Wertschrift.LaufzeitBis");
			break;
		case 23:
			dialog.ⅰ().setBehavior(4);
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅺ().setBehavior(4);
			dialog.ⅵ().setBehavior(4);
			dialog.Ⅽ().setText("_Wertschrift.ArtDerLeistung");
			dialog.ⅽ().setText("_Wertschrift.RueckzahlungSchliessung");
			break;
		case 20:
			dialog.ⅳ().setBehavior(4);
			dialog.ⅴ().setBehavior(4);
			dialog.ⅷ().setBehavior(4);
			dialog.ⅼ().setText("_Wertschrift.EmissionEroeffnung");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSaldierung");
			break;
		case 16:
			// The ⅵ behavior depends on ¥() being 6 together with ___2(). Any other combination
			// gives behavior 4.
			if (E_2.M().¥() == 6
					&& E_2.M().G()
							.___2()) {
				dialog.ⅵ().setBehavior(0);
			} else {
				dialog.ⅵ().setBehavior(4);
			}
			dialog.ⅼ().setText("_Wertschrift.EmissionEroeffnung");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSaldierung");
			dialog.Ⅽ().setText("_Wertschrift.BankGesellschaft");
			// ¥() is read again for each check. With 8, Ⅼ gets 4 and the ⅽ text becomes
			// RueckzahlungAufloesung, replacing the RueckzahlungSaldierung set above. With 4, ⅲ
			// gets 4 over the default 0.
			if (E_2.M().¥() == 8) {
				dialog.Ⅼ().setBehavior(4);
				dialog
						.ⅽ()
						.setText(
								"_Wertschrift.RueckzahlungAufloesung");
			}
			if (E_2.M().¥() == 4)
				dialog.ⅲ().setBehavior(4);
			break;
		case 19:
			// For type 19, ⅶ gets 4 only when G().G() is false and ⅵ gets 4 only when G().___2()
			// is false. Otherwise they keep their reset behavior.
			if (!E_2.M().G().G())
				dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			if (!E_2.M().G().___2())
				dialog.ⅵ().setBehavior(4);
			dialog.Ⅽ().setText("_Wertschrift.BankGesellschaft");
			dialog
					.ⅼ()
					.setText(
							"_Wertschrift.GewaehrungSteuerjahr");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSteuerjahr");
			break;
		case 17:
			dialog.ⅴ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅵ().setBehavior(4);
			dialog.Ⅽ().setText("_Wertschrift.BankGesellschaft");
			dialog
					.ⅼ()
					.setText(
							"_Wertschrift.EmissionEroeffnung");
			dialog.ⅽ().setText(
					"_Wertschrift.SchliessungSteuerjahr");
			// the country is cleared for this type
			E_2.M().e().A(
					"child(WV0_NStaat)", null, true);
			break;
		case 18:
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅺ().setBehavior(4);
			dialog.ⅵ().setBehavior(4);
			dialog.Ⅽ().setText("_Wertschrift.Gesellschaft");
			dialog.ⅼ().setText("_Wertschrift.EmissionLotterie");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSchliessung");
			break;
		case 21:
			dialog.ⅶ().setBehavior(4);
			dialog.ⅳ().setBehavior(4);
			dialog.ⅺ().setBehavior(4);
			dialog.ⅵ().setBehavior(4);
			dialog.ⅰ().setBehavior(0);
			dialog.Ⅽ().setText("_Wertschrift.BankGesellschaft");
			dialog.ⅼ().setText("_Wertschrift.Zinstermin");
			dialog.ⅽ().setText(
					"_Wertschrift.RueckzahlungSchliessung");
			break;
		default:

		}

		// Refresh KontoSwitch
		updateSwitchBehavior();

		// for migration all fields are optional
		if (E_2.M().Q()) {
			// max only raises a behavior and never lowers it. For example, 0 becomes 1 while 4
			// stays 4. The switch Ⅿ is raised to at least 2.
			dialog.ⅵ().setBehavior(
					max(dialog.ⅵ().getBehavior(), 1));
			dialog.ⅱ().setBehavior(
					max(dialog.ⅱ().getBehavior(), 1));
			// Ⅿ is not reset at the start of refreshKonto, and updateSwitchBehavior returns early
			// under Q(), so the value raised here is the one Ⅿ carried from before this call.
			dialog.Ⅿ().setBehavior(
					max(dialog.Ⅿ().getBehavior(), 2));
			dialog.ⅰ().setBehavior(
					max(dialog.ⅰ().getBehavior(), 1));
			dialog.ⅺ().setBehavior(
					max(dialog.ⅺ().getBehavior(), 1));
			dialog.ⅳ().setBehavior(
					max(dialog.ⅳ().getBehavior(), 1));
			dialog.ⅶ().setBehavior(
					max(dialog.ⅶ().getBehavior(), 1));
			dialog.ⅲ().setBehavior(
					max(dialog.ⅲ().getBehavior(), 1));
			dialog.Ⅼ().setBehavior(
					max(dialog.Ⅼ().getBehavior(), 1));
			dialog.ⅴ().setBehavior(
					max(dialog.ⅴ().getBehavior(), 1));
			dialog.ⅷ().setBehavior(
					max(dialog.ⅷ().getBehavior(), 1));
		}
	}

	/**
	 * Setzt die automatische quellensteueranrechnung in Prozent abhaengig des
	 * Staates und der ausgeaehlten WertschriftenArt.
	 * 
	 * @throws KlNotAvailableException
	 *             if the Kursliste is not available
	 */
	private void updatePauschalSteuer() throws KlNotAvailableException {

		// Both ids are narrowed to int so they can be used for the country lookup and the
		// Kursliste query.
		int WertschriftenArtId = (int) ((ch.talterio.jastine.E.E) E_2
				.M().e().E(
						"child(WV0_NWertschriftArt)")).č();
		// In this class the method runs only from countryListener after a non-empty NStaat. It
		// reads both fields through č() on the E objects rather than through the Double values
		// used in refreshKonto.
		int countryId = (int) ((ch.talterio.jastine.E.E) E_2.M().e().E(
				"child(WV0_NStaat)")).č();

		// This uses the full country list, so the lookup works even when the dialog list leaves
		// out Switzerland. An unknown id gives null, and the field stays unchanged.
		ch.talterio.jfw.V.B bean = E_2.M().b().getAllCountries(null)
				.getFromKey(countryId);

		if (bean != null) {

			Country state = (Country) bean.A();

			double paStaValue = E_2.M().b().getPaStaValue(
					state.getCountry(), WertschriftenArtId);

			v field = (v) E_2.M().e()
					.E(
							"child(WV0_NPauschSteueranrechnungProzentInDlg)");
			E_2.M().e().A("child(WV0_NPauschSteueranrechnungProzentInDlg)",
							new Double(paStaValue), true);
			// Both the write and j(true) happen only when the id is found in the full country
			// list.
			field.j(true);

		}

	}// end of updatePauschalSteuer()

	/**
	 * Changes Konto switch depending on the selected type, country and
	 * currency.
	 * 
	 * @throws KlNotAvailableException
	 *             if the Kursliste is not available
	 */
	private void updateSwitchBehavior() throws KlNotAvailableException {

		// for migration all fields are optional
		if (E_2.M().Q())
			return;

		// Type 11 with a US country turns the switch on (behavior 0) and selects it. Type 11 with
		// any other country falls through to behavior 4.
		if (E_2.M().A() == 11) {

			// The country is read again from the tree rather than passed in, so currencyListener,
			// which has no country of its own, gets the same US check.
			Double staat = (Double) E_2.M().e().A(
					"child(WV0_NStaat)");

			if (staat != null) {
				ch.talterio.jfw.V.B state = E_2.M().b().getAllCountries(
						null).getFromKey(staat.intValue());
				// equals is case-sensitive, so only the exact code "US" turns the switch on.
				if (state != null
						&& ((Country) state.A()).getCountry().equals(
								"US")) {
					dialog.Ⅿ().setBehavior(0);
					setSwitchSelected(true);
					// Returning skips the final else. A type 11 with a non-US or unknown country
					// reaches that else and gets behavior 4.
					return;
				} // end-if 'US'
			} // end-if 'staat != null'
		}

		if (E_2.M().A() == 20) {

			Double dWaehrungId = (Double) E_2.M().e()
					.A(
							"child(WV0_NWaehrung)");

			// For type 20, a missing currency counts the same as the Swiss currency id: the switch
			// is enabled and selected.
			if (dWaehrungId == null
					|| dWaehrungId.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
				dialog.Ⅿ().setBehavior(0);
				setSwitchSelected(true);
				return;
			} // end-if 'dWaehrungId'

			// Behavior 4 is set without a call to setSwitchSelected, so a selection made earlier
			// stays in place.
			dialog.Ⅿ().setBehavior(4);
		} else {
			dialog.Ⅿ().setBehavior(4);
		} // end-if 'A()'
	}

	/**
	 * Update the switch and make sure the Xml Data is ok.
	 * 
	 * @param state
	 *            the selected state
	 */
	private void setSwitchSelected(boolean state) {
		// The selection is only written when this condition holds. Otherwise only the behavior set
		// by the caller takes effect.
		if ((!E_2.M().B() || E_2.M().x())) {
			// Callers in this class only pass true, so this selects the switch but never clears
			// it. ḳ() runs right after each setSelected.
			dialog.Ⅿ().setSelected(state);
			dialog.Ⅿ().ḳ();
		}

	}

	///////////////////////////////////////////////////////
	// Implements L interface
	public void refresh() {
		// check if VermoegenArt handling is activated in Dossier
		if (E_2.M().x() && !E_2.M().D())
			applyDefaultVermoegenArt();
	}

	/**
	 * Called when the view of the dialog opens
	 */
	public void onOpen() {
		// empty for our implementation
	}

	/**
	 * Called when closing the view of the dialog.
	 */
	public void onClose() {
		// empty for our implementation
	}

	/**
	 * Called when the data should be commited to xml model
	 * 
	 * @return true if the data is valid
	 */
	public boolean isValid() {
		// No validation takes place. The data is always accepted.
		return true;
	}

	/**
	 * Called at the end of the initialization.
	 */
	public void onLoad() {
		// empty for our implementation
	}

	@Override
	public void onUnload() {
		// empty for our implementation
	}

	/**
	 * Hook for custom implementations.
	 */
	public void onCancel() {
		// empty for our implementation
	}

	/**
	 * Return next dialog or null if the same
	 * 
	 * @return next component
	 */
	public ch.talterio.E.J getNext() {
		// null keeps the user on the same dialog.
		return null;
	}

	/**
	 * Handles changes to a focussed text component.
	 * 
	 * @see FocusListener
	 */
	public void focusGained(FocusEvent ev) {
		// empty for our implementation
	}

	/**
	 * Handles changes to a focussed text component.
	 * 
	 * @see FocusListener
	 */
	public void focusLost(FocusEvent ev) {
		// empty for our implementation
	}
	
	/**
	 * When a equals b, b is returned, which is the same value.
	 */
	private int max(int a, int b) {
		// Used only by the Q() block of refreshKonto, where it keeps each behavior at or above the
		// given floor.
		return (a > b) ? a : b;
	}

} // end-class
