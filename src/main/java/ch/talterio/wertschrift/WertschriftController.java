/*
 * Runs a securities entry form. It binds the view's combo boxes and number fields to child fields
 * of the session record, derives defaults for currency and for the unit type (Stück or Prozent)
 * from the security type code and the valuation mode, and recomputes an integer behavior level for
 * each field. Construction runs a fixed sequence: models, optional currency setup, type rules,
 * bindings, listeners, binding model and tooltips. Property listeners on the session record then
 * re-run the currency, label, field-state and income-rate logic whenever the relevant child fields
 * change. Each listener and refresh catches KlNotAvailableException the same way: it shows the
 * Kursliste error dialog and resets the session's Kursliste. Form data lives in the session
 * record; the controller keeps only the view, the frame and a once-only warning flag.
 */
package ch.talterio.wertschrift;

import ch.talterio.app.AppContext;
import ch.talterio.app.DateRangeUtil;
import ch.talterio.jastine.JastineContext;
import ch.talterio.jastine.data.BindingModel;
import ch.talterio.jastine.data.BooleanField;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.data.CodeTables;
import ch.talterio.jastine.data.DataField;
import ch.talterio.jastine.data.DateField;
import ch.talterio.jastine.data.NumberField;
import ch.talterio.jastine.ui.CodeRenderer;
import ch.talterio.jastine.ui.ToolTip;
import ch.talterio.jfw.ErrorDialog;
import ch.talterio.jfw.Translator;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.gui.AppFrame;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.jfw.gui.MessageBox;
import ch.talterio.jfw.gui.TextLabel;
import ch.talterio.jfw.input.ComboDecorator;
import ch.talterio.jfw.model.CodeTableModel;
import ch.talterio.jfw.thread.WorkerThread;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.jfw.util.date.SimpleDate;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.wertschrift.FieldLookup;
import ch.talterio.wertschrift.FormEvent;
import ch.talterio.toolbar.VorjahrButton;
import ch.talterio.securities.tax.SecurityAssetType;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Implements FormContent so the hosting form can fetch the view, trigger refresh and call the
 * lifecycle hooks.
 */
public class WertschriftController implements FormContent {
	WertschriftView view = null;
	private AppFrame frame;
	HashMap<?,?> cache = null;
	/**
	 * Set when the unknown-currency warning is queued and never cleared, so the message is
	 * scheduled at most once per controller even though several component and window events can
	 * request it.
	 */
	private boolean warningPending = false;

	/**
	 * A KlNotAvailableException raised during setup propagates to the caller instead of being
	 * shown in a dialog, unlike the listener and refresh paths.
	 */
	public WertschriftController(WertschriftView view, AppFrame frame) throws KlNotAvailableException {
		this.view = view;
		this.frame = frame;
		initialize();
	}

	@Override
	public FormPanel getView() {
		return view;
	}
	
	@Override
	public void setView(FormPanel view) {
		// Callers must pass a WertschriftView; any other FormPanel fails the cast with a
		// ClassCastException.
		this.view = (WertschriftView)view;
	}
	
	/**
	 * registerListeners runs after setupCurrency and applyTypeRules, so the values those steps
	 * write during construction cannot reach this controller's listeners, which are not yet
	 * registered. bindModels runs before bindFields so the combos already hold their code tables
	 * when they are decorated and bound.
	 */
	private void initialize() throws KlNotAvailableException {
		bindModels();
		// Currency setup runs only for a new, writable and unlocked record. refresh repeats it
		// without the lock check.
		if (AppContext.getSession().isNew() && !AppContext.getSession().isReadOnly() && !AppContext.getSession().isLocked())
			setupCurrency();
		
		applyTypeRules();
		bindFields();
		registerListeners();
		bindHandler();
		onRefreshed();
		configureTooltips();
	}
	
	private void registerListeners() {
		PropertyChangeListener	ausKurslisteListener, artListener, waehrungListener, wertartListener, generalListener, fieldListener;
		
		// Reacts only when the new value is a Double, so clearing the flag is ignored; it hands
		// over to onRefreshed.
		ausKurslisteListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() instanceof Double) {
					WertschriftController.this.onRefreshed();
				}
			}
		};
		
		// A change of the security type re-applies the per-type defaults, such as the unit type
		// and a forced CHF currency. A null new value is ignored.
		artListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() instanceof Double) {
					try {
						applyTypeRules();
					} catch (KlNotAvailableException e) {
						ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.getSession().resetKursliste();
					}
				}
			}
		};
		
		// Currency labels and the stored factor are updated first, then the Kursliste rate is
		// looked up for the newly chosen currency.
		waehrungListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() instanceof Double) {
					try {
						// The record stores the currency key as a Double; intValue turns it back
						// into the repository key.
						applyCurrency(((Double) evt.getNewValue()).intValue());
						updateWaehrungKursliste();
					} catch (KlNotAvailableException e) {
						ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.getSession().resetKursliste();
					}
				}
			}
		};
		
		wertartListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() instanceof Double) {
					try {
						applyWertartLabels((Double) evt.getNewValue());
					} catch (KlNotAvailableException e) {
						ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.getSession().resetKursliste();
					}
				}
			}
		};
		
		// Registered without a property name, so every change on the record recomputes all field
		// behaviors.
		generalListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) { 
				try {
					updateFieldStates();
				} catch (KlNotAvailableException e) {
					ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
					AppContext.getSession().resetKursliste();
				}
			}
		};
		
		// Listens to the five inputs of updateErtragKurs: type, maturity, emission, interest date
		// and currency.
		fieldListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) { 
				try {
					updateErtragKurs(); 
				} catch (KlNotAvailableException e) {
					ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
					AppContext.getSession().resetKursliste();
				}
			}			
		};
		
		// Type and currency each get two listeners here and below, so a single change on either
		// runs both handlers.
		AppContext.getSession().getRecord().addPropertyChangeListener(fieldListener, "child(WV0_NWertschriftArt)");
		AppContext.getSession().getRecord().addPropertyChangeListener(fieldListener, "child(WV0_DtFaelligkeit)");
		AppContext.getSession().getRecord().addPropertyChangeListener(fieldListener, "child(WV0_DtEmission)");
		AppContext.getSession().getRecord().addPropertyChangeListener(fieldListener, "child(WV0_DtZinstermin)");
		AppContext.getSession().getRecord().addPropertyChangeListener(fieldListener, "child(WV0_NWaehrung)");
		
		AppContext.getSession().getRecord().addPropertyChangeListener(generalListener);
		AppContext.getSession().getRecord().addPropertyChangeListener(ausKurslisteListener, "child(WV0_BAusKursliste)");
		
		AppContext.getSession().getRecord().addPropertyChangeListener(artListener,      "child(WV0_NWertschriftArt)");
		AppContext.getSession().getRecord().addPropertyChangeListener(waehrungListener, "child(WV0_NWaehrung)");
		AppContext.getSession().getRecord().addPropertyChangeListener(wertartListener,  "child(WV0_NWertart)");
	}

	/**
	 * Default-Wertart setzen (Stück / Prozent).
	 */
	private void setWertartDefault(int defaultValue) {
		// The record hands back the unit type as a Double, although it is written as an Integer
		// below.
		Double d = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NWertart)");
		// While the record is being created, the default is filled in only if no unit type is set
		// yet, so an existing choice survives.
		if (AppContext.getSession().isCreating() && d == null)
			AppContext.getSession().getRecord().setValue("child(WV0_NWertart)", new Integer(defaultValue), true);

		// For a new record outside the creation step, the default overwrites whatever unit type is
		// present.
		if (AppContext.getSession().isNew() && !AppContext.getSession().isCreating() && !AppContext.getSession().isReadOnly())
			AppContext.getSession().getRecord().setValue("child(WV0_NWertart)", new Integer(defaultValue), true);		
		// Prozent defaults also preset the tax value percentage. For example, a new writable
		// record with default 1 ends with unit type 1 and NSteuerwertProzent 100.
		if (AppContext.getSession().isNew() && !AppContext.getSession().isReadOnly() && defaultValue == 1) {
			AppContext.getSession().getRecord().setValue("child(WV0_NSteuerwertProzent)", new Double(100), true);
			DataField steuerwertProzent = (DataField) AppContext.getSession().getRecord().getField("child(WV0_NSteuerwertProzent)");
			steuerwertProzent.fireChanged();
		}
	}
	
	/**
	 * Maps the session's security type code to defaults. Most codes pick Stück (2) or Prozent (1),
	 * some force CHF, and codes with no case change nothing.
	 */
	private void applyTypeRules() throws KlNotAvailableException {
		switch (AppContext.getSession().getArtCode()) {
			case 1:
			case 2:
			case 3:
			case 4:
				setWertartDefault(2); break;
			case 5:
				DataField faelligkeitField = (DataField) AppContext.getSession().getRecord().getField("child(WV0_DtFaelligkeit)");
				// Type 5 gets Prozent only when the maturity date is missing or outside the
				// current period. A maturity inside the period keeps the current unit type.
				if (faelligkeitField == null || faelligkeitField.getDate() == null || !DateRangeUtil.isInCurrentPeriod(faelligkeitField.getDate().getTime()))
					setWertartDefault(1);
				break;
			case 7:
			case 9:
			case 13:
			case 14:
				setWertartDefault(1); break;
			case 8:
				setWertartDefault(1); break;
			case 10:
				setWertartDefault(1); 
				// Updates only the labels and the stored denomination for CHF. The record's
				// currency field itself is not written here.
				applyCurrency(CurrencyNote_View.CURRENCY_SWITZERLAND_ID); 
				break;
			case 12:
				setWertartDefault(2); break;
			case 16:
				if (AppContext.getSession().getPeriod().hasMandate()) { 
					// With a mandate and a manually entered record, the account number is copied
					// from the form description.
					BooleanField manuell = (BooleanField)FieldLookup.find(999, true, AppContext.getSession().getContext()).getField("WV0_BManuellErfasst");
					if (manuell.getBoolean()) 
						AppContext.getSession().getRecord().setValue("child(WV0_CKontoNr)", ((DataField) AppContext.getSession().getRecord().getField("child(WV0_CBezeichnungFormular)")).getString());
				}
				break;
			case 17:
			case 18:
			case 20:
			case 23:
				// These types get CHF only while the record is new, so a currency chosen later
				// survives.
				if (AppContext.getSession().isNew())
					AppContext.getSession().getRecord().setValue("child(WV0_NWaehrung)", new Integer(CurrencyNote_View.CURRENCY_SWITZERLAND_ID), true);
				break;
			case 21:
				// Type 21 is set to CHF on every call, including refresh.
				AppContext.getSession().getRecord().setValue("child(WV0_NWaehrung)", new Integer(CurrencyNote_View.CURRENCY_SWITZERLAND_ID), true);
				break;
			case 22:
				setWertartDefault(1); break;
			default: break;
		}
	}

	/**
	 * Rebuilds every field's behavior from scratch. It first sets defaults and resets all fields,
	 * then applies the rules for valuation mode, type code and currency, and finally raises levels
	 * through the read-only, Vermoegen, Mitarbeiter and tax steps. Later steps override earlier
	 * ones, so the order of the blocks decides the result.
	 */
	private void updateFieldStates() throws KlNotAvailableException {
		Double d = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NWaehrung)");
		boolean isReadOnly = AppContext.getSession().isReadOnly();
		boolean isCreating = AppContext.getSession().isCreating();
		
		view.setTitle(Translator.getInstance().translate("_Wertschrift.SteuerwertPer", new String[] {DateRangeUtil.getValuationDate()}));
		view.getBuchwertField().setDefaultBehavior(1);
		view.getWaehrungKursField().setDefaultBehavior(2);
		view.getSteuerwertTotalField().setDefaultBehavior(2);
		view.getSteuerwertField().setDefaultBehavior(0);
		view.getWertartField().setDefaultBehavior(0);
		TextLabel label = new TextLabel(view.getTotalLabel().getText());
		label.setLabelFor(view.getSteuerwertTotalField());

		view.getWaehrungField().resetBehavior();
		view.getWaehrungKursField().resetBehavior();
		view.getSteuerwertTotalField().resetBehavior();
		view.getFremdwaehrungField().resetBehavior();
		view.getMengeField().resetBehavior();
		view.getSteuerwertField().resetBehavior();
		view.getNominalField().resetBehavior();
		view.getWertartField().resetBehavior();
		view.getSteuerwertField().resetBehavior();
		view.getCurrencyLabel().resetBehavior();
		view.getVorjahrButton().resetBehavior();
		
		int type = AppContext.getSession().getArtCode();
		// The Vorjahr button gets the same action in both branches. Only the behavior level
		// differs: 0 while creating a type other than 16, 20 or 22, otherwise the default 2.
		boolean isVorjahrButtonEnabled = isCreating && type != 16 && type != 20 && type != 22;
		if (isVorjahrButtonEnabled) {
			view.getVorjahrButton().setAction(ActionFactory.create(VorjahrButton.class, new Object[]{view}));
			view.getVorjahrButton().setBehavior(0);
		} else {
			view.getVorjahrButton().setAction(ActionFactory.create(VorjahrButton.class, new Object[]{view}));
			view.getVorjahrButton().setDefaultBehavior(2);
		}
		
		
		
		/*
		 * Steuerwert per Titelfälligkeit fixiert?
		 */
		boolean fällig = false;
		// fällig means the maturity date lies in the current period. Several blocks below use it
		// to choose a different level.
		DataField faelligkeitField = (DataField) AppContext.getSession().getRecord().getField("child(WV0_DtFaelligkeit)");		
		if (faelligkeitField != null && faelligkeitField.getDate() != null && DateRangeUtil.isInCurrentPeriod(faelligkeitField.getDate().getTime()))
			fällig = true;
		
		Double d2 = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NVermoegenArt)");
		boolean isDefaultStringsEnabled = JastineContext.getInstance().getConfig().getValuationMode() == 2;
		// && binds tighter than ||. Level 4 applies when the asset type is not a debt type and the
		// valuation mode is not 2, or when the type is 18, 21 or 23. Otherwise the maturity
		// decides: 0 if not fällig, 4 if fällig.
		if ((d2 == null || !SecurityAssetType.isDebtType(d2.intValue())) && !isDefaultStringsEnabled || type == 18
				 || type == 21 || type == 23) {
			view.getBuchwertField().setBehavior(4);
		} else if (!fällig) {
			view.getBuchwertField().setBehavior(0);
		} else {
			view.getBuchwertField().setBehavior(4);
		}
		
		/*
		 * Nominalwert enabled?
		 */
		d2 = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NNominalWert)");
		// Without a nominal value the currency unit is cleared and the field gets level 4. With a
		// value it gets level 1 and shows the original currency, if that currency is known.
		if (d2 == null) {
			view.getNominalCurrencyLabel().setUnit(null);
			view.getNominalField().setBehavior(4);
		} else {
			Double d3 = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NWaehrungOriginal)");
			// NWaehrungOriginal may name a currency missing from the repository; getFromKey then
			// returns null, as setupCurrency shows, and no unit is set.
			ch.talterio.jfw.V.B original = d3 == null ? null : AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null).getFromKey(d3.intValue());
			if (original != null) {
				CurrencyNote_View currencyNote = (CurrencyNote_View) original.getObject();
				view.getNominalCurrencyLabel().setUnit(currencyNote.getCurrency());
			} else {
				view.getNominalCurrencyLabel().setUnit(null);
			}
			view.getNominalField().setBehavior(1);
		}
		
		view.getAuxiliaryField().resetBehavior();
		// Per valuation mode, fällig records get higher levels on the tax value fields, and the
		// total label is reset to its standard text.
		switch (AppContext.getSession().getSteuerwertMode()) {
			case 2:
				if (AppContext.getSession().getWertartMode() == 1) {
					if (fällig) {
						view.getSteuerwertField().setBehavior(2);
						view.getFremdwaehrungField().setBehavior(2);
					}
				}
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotal");
				break;
	
			case 3:
				if (fällig) {
					view.getSteuerwertField().setBehavior(2);
					view.getFremdwaehrungField().setBehavior(1);
				}
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotal");
				break;
	
			case 4:
				if (fällig)
					view.getFremdwaehrungField().setBehavior(2);
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotal");
				break;
	
			case 5:
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotal");
				break;
	
			// Case 6 has no break and continues into default, which sets the standard total label.
			case 6:
				if (fällig) {
					view.getWaehrungField().setBehavior(0);
					view.getMengeField().setBehavior(0);
					view.getFremdwaehrungField().setBehavior(2);
					view.getSteuerwertField().setBehavior(2);
				}
	
			default:
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotal");
				break;
		}
	
		/* 
		 * Spezifische Felder, die nur in bestimmten Modes editierbar sind
		 */
		switch (AppContext.getSession().getArtCode()) {
			// For type 10 the currency gets level 1. The tax value fields get level 2 only on a
			// writable record whose emission date is later than the period start.
			case 10:
				DataField emissionField = (DataField) AppContext.getSession().getRecord().getField("child(WV0_DtEmission)");
				boolean emissionIsBeforePeriod = false;
				if (!isReadOnly && emissionField != null && emissionField.getDate() != null) {
					SimpleDate emissionDate = new SimpleDate();
					emissionDate.setTime(emissionField.getDate().getTime());
					// True when the period start lies before the emission date, that is, the
					// emission falls after the start.
					emissionIsBeforePeriod = AppContext.getSession().getPeriod().getStartDate().before(emissionDate);
				}
				if (emissionIsBeforePeriod) {
					view.getSteuerwertField().setBehavior(2);
					view.getFremdwaehrungField().setBehavior(2);
				}
				view.getWaehrungField().setBehavior(1);
				break;
				
			// Type 16 switches to the Guthaben title and label unless the entry is manual.
			// Valuation mode 6 and a closed depot in category 8 add further levels.
			case 16:
				if (!AppContext.getSession().isManualEntry()) {
					view.setTitle(Translator.getInstance().translate("_Wertschrift.GuthabenPer", new String[] {DateRangeUtil.getValuationDate()}));
					view.getTotalLabel().setText("_Wertschrift.SteuerwertTotalGuthaben");
				}
				if (AppContext.getSession().getSteuerwertMode() == 6) {
					view.getSteuerwertField().setBehavior(2);
					view.getMengeField().setBehavior(2);
				}
				if (AppContext.getSession().getPeriod().isDepotClosed()) {
					if (AppContext.getSession().getCategory() == 8) {
						view.getBuchwertField().setBehavior(4);
					}
				}
				break;
			case 18:
			case 23:
				view.getFremdwaehrungField().setBehavior(4);
				view.getCurrencyLabel().setBehavior(4);
				break;
			case 19:
				view.setTitle(Translator.getInstance().translate("_Wertschrift.GuthabenPer", new String[] {DateRangeUtil.getValuationDate()}));
				view.getTotalLabel().setText("_Wertschrift.SteuerwertTotalGuthaben");
				break;
			case 20:
				view.getSteuerwertField().setBehavior(2);
				view.getMengeField().setBehavior(2);
				break;
			case 21:
				view.getWaehrungField().setBehavior(1);
				view.getFremdwaehrungField().setBehavior(4);
				break;
			default:
				break;
		}
	
		/*
		 * Währungskurs editierbar?
		 */
		if (d != null) {
			// The currency key must exist in the repository: getFromKey's entry is dereferenced
			// without a null check.
			CurrencyNote_View currencyNote = (CurrencyNote_View) AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null).getFromKey(d.intValue()).getObject();
			if (currencyNote.getId().intValue() != CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
				// The else belongs to the inner if. In category 8 the rate field is therefore left
				// as it is here, not set to 0.
				if (AppContext.getSession().getCategory() != 8)
					if (AppContext.getSession().getWertartMode() == 1 && faelligkeitField != null && faelligkeitField.getDate() != null && DateRangeUtil.isInCurrentPeriod(faelligkeitField.getDate().getTime()))
						view.getWaehrungKursField().setBehavior(2);
					else
						view.getWaehrungKursField().setBehavior(0);
	
				// For non-manual entries the valuation mode takes over the rate field. Mode 4
				// gives level 0, except for type 21, and adds extra levels for types 18 and 23.
				// Other modes give 1 when read-only and 0 otherwise.
				if (!AppContext.getSession().isManualEntry()) {
					if (AppContext.getSession().getSteuerwertMode() == 4) {
						if (AppContext.getSession().getArtCode() !=	21) {
							view.getWaehrungKursField().setBehavior(0);
							switch (AppContext.getSession().getArtCode()) {
								case 18:
								case 23:
									view.getWaehrungKursField().setDefaultBehavior(2);
									view.getFremdwaehrungField().setBehavior(4);
									view.getAuxiliaryField().setBehavior(2);
									break;
								default:
									break;
							}
						}
					} else {
						// Level 1 for read-only records, 0 otherwise.
						int behavior = 0; 
						if (isReadOnly)
							behavior = 1;
						view.getWaehrungKursField().setBehavior(behavior);
					} 
				} 
			} else
				view.getWaehrungKursField().resetBehavior();
		}

		// A currency field at level 2 pulls the exchange rate field to level 2 as well.
		if (view.getWaehrungField().getBehavior() == 2) 
			view.getWaehrungKursField().setBehavior(2);
	
	
		/*
		 * Falls ReadOnly
		 */
		if (isReadOnly) {
			// On read-only records these fields are raised to at least 1. A higher level set above
			// is kept.
			view.getFremdwaehrungField().setBehavior(max(view.getFremdwaehrungField().getBehavior(), 1));
			view.getSteuerwertField().setBehavior(max(view.getSteuerwertField().getBehavior(), 1));
			
			view.getWaehrungField().setBehavior(max(view.getWaehrungField().getBehavior(), 1));
			view.getWertartField().setBehavior(max(view.getWertartField().getBehavior(), 1));
		}
	
		
		/*
		 * Articles which always use only one unit of measure.
		 */
		if (!isReadOnly) {
			// Types 5, 7 and 10 are pinned to unit type 1 and type 12 to unit type 2. The value is
			// written only when the session's mode differs, and the combo is set to level 2 either
			// way.
			switch (AppContext.getSession().getArtCode()) {
				case 5:
				case 7:
				case 10:
					if (AppContext.getSession().getWertartMode() != 1)
						AppContext.getSession().getRecord().setValue("child(WV0_NWertart)", new Integer(1), true);
					view.getWertartField().setBehavior(2);
					break;
					
				case 12:
					if (AppContext.getSession().getWertartMode() != 2)
						AppContext.getSession().getRecord().setValue("child(WV0_NWertart)", new Integer(2), true);		
					view.getWertartField().setBehavior(2);
					break;
				default:
					break;
			}
		}
	
		/*
		 * Steuerwert total editierbar?
		 */
		switch (AppContext.getSession().getSteuerwertMode()) {
			// Modes 2, 3 and 5: CHF gives level 2. Otherwise a read-only record gives 1, and a
			// writable one gives 1 if fällig and 0 if not.
			case 2:
			case 3:
			case 5:
				if (isReadOnly) {
					if (d != null && d.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID)
						view.getSteuerwertTotalField().setBehavior(2);
					else 
						view.getSteuerwertTotalField().setBehavior(1);				
				} else {
					if (d != null && d.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID)
						view.getSteuerwertTotalField().setBehavior(2);
					else if (fällig)
						view.getSteuerwertTotalField().setBehavior(1);
					else
						view.getSteuerwertTotalField().setBehavior(0);
				}
				break;
				
			// Mode 4 decides by type. Types 18 and 23 get 4, type 21 gets 2, and types 15, 16, 17
			// and 19 follow the category-8 rules below.
			case 4:
				if (AppContext.getSession().getArtCode() == 18)
					view.getSteuerwertTotalField().setBehavior(4);	
					
				switch (AppContext.getSession().getArtCode()) {
					case 15:
					case 16:
					case 17:
					case 19:
						if (AppContext.getSession().getCategory() == 8 && !fällig) {
							// Compares the entered total with the period total. Example: with a
							// period value of 5000, a total of 6000 gives level 0, while 4000 or
							// an empty total gives 4. A period value of 0.0 falls back to the
							// currency check.
							double periodValue = AppContext.getSession().getPeriod().getTotalValue();
							if (periodValue == 0.0) {
								if (d != null && d.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID)
									view.getSteuerwertTotalField().setBehavior(2);	
								else 
									view.getSteuerwertTotalField().setBehavior(0);
							} else {
								Object obj = view.getSteuerwertTotalField().getDataSource().getValue("child(WV0_NSteuerwertTotal)");
								if (obj != null && ((Double) obj).doubleValue() > periodValue)
									view.getSteuerwertTotalField().setBehavior(0);
								else
									view.getSteuerwertTotalField().setBehavior(4);
							}
						} else if (d == null || d.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID || fällig)
							view.getSteuerwertTotalField().setBehavior(2);
						else
							view.getSteuerwertTotalField().setBehavior(0);	
						break;
					case 18:
					case 23:
						view.getSteuerwertTotalField().setBehavior(4);
						break;
					case 21:
						view.getSteuerwertTotalField().setBehavior(2);
						break;
					default:
						break;
				}
				break;
				
			// Mode 6 gives level 2 to an empty or CHF currency or a fällig record, and 0
			// otherwise.
			case 6:
				if (d == null || d.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID || fällig) 
					view.getSteuerwertTotalField().setBehavior(2);
				else
					view.getSteuerwertTotalField().setBehavior(0);	
				break;
			default:
				break;
		}
	
		// These three run last, so their levels override everything above. enableEditing comes
		// after the other two so its minimums hold.
		updateVermoegenBehavior();
		updateMitarbeiterBehavior();
		enableEditing();
	}

	/**
	 * Does nothing unless tax is enabled. Otherwise it raises each listed field to at least level
	 * 1, and the Mitarbeiter checkbox to at least 2, keeping any higher level already set.
	 */
	private void enableEditing() {
		if (!AppContext.getSession().isTaxEnabled())
			return;

		view.getAufwendungenField().setBehavior(max(view.getAufwendungenField().getBehavior(), 1));
		view.getWaehrungKursField().setBehavior(max(view.getWaehrungKursField().getBehavior(), 1));
		view.getAblaufSperrField().setBehavior(max(view.getAblaufSperrField().getBehavior(), 1));
		
		view.getMitarbeiterCheckbox().setBehavior(max(view.getMitarbeiterCheckbox().getBehavior(), 2));
		
		view.getMengeField().setBehavior(max(view.getMengeField().getBehavior(), 1));
		view.getNominalField().setBehavior(max(view.getNominalField().getBehavior(), 1));
		view.getSteuerwertField().setBehavior(max(view.getSteuerwertField().getBehavior(), 1));
		view.getFremdwaehrungField().setBehavior(max(view.getFremdwaehrungField().getBehavior(), 1));
		view.getSteuerwertTotalField().setBehavior(max(view.getSteuerwertTotalField().getBehavior(), 1));
		
		view.getWaehrungField().setBehavior(max(view.getWaehrungField().getBehavior(), 1));
		view.getWertartField().setBehavior(max(view.getWertartField().getBehavior(), 1));
	}

	/**
	 * A fixed tax value gives level 3 to the Vermoegen and Aufwendungen fields. Otherwise
	 * Aufwendungen gets 4 for debt asset types and 0 for all others.
	 */
	private void updateVermoegenBehavior() {
		if (AppContext.getSession().getPeriod().isSteuerwertFixed()) {
			view.getVermoegenField().setBehavior(3);
			view.getAufwendungenField().setBehavior(3);
		} else {	
			Double d2 = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NVermoegenArt)");
			if (d2 != null && SecurityAssetType.isDebtType(d2.intValue())) 
				view.getAufwendungenField().setBehavior(4);
			else
				view.getAufwendungenField().setBehavior(0);
		}
	}

	/**
	 * Mitarbeiter-Checkbox enabled?
	 */
	private void updateMitarbeiterBehavior() {
		// Defaults are set first; the mode checks below override them with explicit levels.
		view.getMitarbeiterCheckbox().setDefaultBehavior(0);
		
		view.getAblaufSperrField().setDefaultBehavior(2);
		view.getTitelField().setDefaultBehavior(3);
		
		// In Mitarbeiter mode only types 1, 3, 4, 8, 9 and 12 can carry the employee flag. For
		// those, a set flag makes the lock-up date editable (0) and required and opens the title
		// field.
		if (AppContext.getSession().getPeriod().isMitarbeiterMode()) {
			switch (AppContext.getSession().getArtCode()) {
				case 1:
				case 3:
				case 4:
				case 8:
				case 9:
				case 12:
					if (AppContext.getSession().isFlagSet("child(WV0_BMitarbeiTitel)")) {
						view.getAblaufSperrField().setBehavior(0);
						view.getAblaufSperrField().setRequired(true);
						view.getTitelField().setBehavior(0);
					} else {
						view.getAblaufSperrField().setBehavior(2);
						view.getAblaufSperrField().setRequired(false);
						view.getTitelField().setBehavior(3);
					}
					break;
				// Every other type unticks the checkbox and gives the checkbox, its label and the
				// lock-up date level 2, with the date not required.
				default:
					view.getMitarbeiterCheckbox().setSelected(false);
					view.getMitarbeiterCheckbox().setBehavior(2);
					view.getMitarbeiterLabel().setBehavior(2);
					view.getAblaufSperrField().setBehavior(2);
					view.getAblaufSperrField().setRequired(false);
					view.getTitelField().setBehavior(3);
					break;
			}
		} else {
			// Outside Mitarbeiter mode the checkbox, its label and the lock-up date all get level
			// 3.
			view.getMitarbeiterCheckbox().setBehavior(3);
			view.getMitarbeiterLabel().setBehavior(3);
			view.getAblaufSperrField().setBehavior(3);
		}
	}

	/**
	 * Returns the larger level. Used to raise a behavior to a minimum without lowering it, e.g.
	 * max(2, 1) stays 2.
	 */
	private int max(int i, int j) {
		return i > j ? i : j;
	}

	/**
	 * Fills the currency combo from the session's currency repository and the unit-type combo from
	 * the WertschriftWertart code table.
	 */
	private void bindModels() throws KlNotAvailableException {
		CodeTables codeTables = JastineContext.getInstance().getCodeTables();
		view.getWaehrungField(). setModel(new CodeTableModel(AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null)));
		view.getWertartField(). setModel(new CodeTableModel(codeTables.getTable("WertschriftWertart")));
	} 

	/**
	 * Binds the view fields to record children. The tax value field is not bound here; its target,
	 * Stück or Prozent, is chosen through applyWertartLabels.
	 */
	private void bindFields() throws KlNotAvailableException {
		view.getWertartField(). setDecorator(new ComboDecorator(view.getWertartField()));
		view.getWaehrungField(). setDecorator(new ComboDecorator(view.getWaehrungField()));

		// Währung und Kurs binden
		view.getWaehrungField(). bind(AppContext.getSession().getRecord(), "child(WV0_NWaehrung)");
		view.getWaehrungKursField(). bind(AppContext.getSession().getRecord(), "child(WV0_NWaehrungKurs)");
		// Kurs initialisieren 
		Double kurs = (Double)AppContext.getSession().getRecord().getValue("child(WV0_NWaehrungKurs)");
		// The Kursliste rate is fetched when the session asks for a refresh or when no rate is
		// stored yet.
		if(AppContext.getSession().isKursRefresh() || kurs == null) {
			updateWaehrungKursliste();
		}
		
		// Felder an Modell binden.
		view.getMengeField(). bind(AppContext.getSession().getRecord(), "child(WV0_NMenge)");
		view.getFremdwaehrungField(). bind(AppContext.getSession().getRecord(), "child(WV0_NSteuerwertFremdwaehrung)");
		view.getSteuerwertTotalField().bind(AppContext.getSession().getRecord(), "child(WV0_NSteuerwertTotal)");
		
		view.getNominalField(). bind(AppContext.getSession().getRecord(), "child(WV0_NNominalWert)");
		view.getWertartField(). bind(AppContext.getSession().getRecord(), "child(WV0_NWertart)");
		view.getWertartField(). setRenderer(new CodeRenderer());
		view.getBuchwertField(). bind(AppContext.getSession().getRecord(), "child(WV0_NBuchwertSteuerwert)");
		view.getAufwendungenField(). bind(AppContext.getSession().getRecord(), "child(WV0_NAufwendungen)");
		
		/*
		 * Allow the initial refresh of the labels
		 */
		Double d = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NWertart)");		
		// Only an existing unit type triggers the label setup. Without one, the tax value field
		// stays unbound until the unit type changes.
		if (d != null)
			applyWertartLabels(d);
		// In valuation mode 4 applyStueckMode returns early, so the currency labels are set here
		// directly.
		if (AppContext.getSession().getSteuerwertMode() == 4)
			updateCurrencyLabels((Double) AppContext.getSession().getRecord().getValue("child(WV0_NWaehrung)"));
			
		view.getWaehrungField(). setRenderer(new CodeRenderer());
		view.getMitarbeiterCheckbox(). bind(AppContext.getSession().getRecord(), "child(WV0_BMitarbeiTitel)");
		
		view.getAblaufSperrField().bind(AppContext.getSession().getRecord(), "child(WV0_DtAblaufSperr)");
	}
	
	private void bindHandler() {
		// Gives the listed fields the session's shared BindingModel.
		BindingModel handler = AppContext.getSession().getBindingModel();
		view.getWertartField(). setBindingModel(handler);
		view.getMengeField(). setBindingModel(handler);
	
		view.getWaehrungField(). setBindingModel(handler);
		view.getWaehrungKursField(). setBindingModel(handler);
		
		view.getSteuerwertField(). setBindingModel(handler);
		view.getFremdwaehrungField(). setBindingModel(handler);
		view.getSteuerwertTotalField().setBindingModel(handler);
		
		view.getNominalField(). setBindingModel(handler);
        view.getBuchwertField().setBindingModel(handler);
        view.getAufwendungenField().setBindingModel(handler);
		
		view.getAblaufSperrField().setBindingModel(handler);
	}

	/*
	 * Ist keine oder eine in der Kursliste unbekannte Währung erfasst,
	 * wird auf Schweizer Franken gesetzt.
	 */
	private void setupCurrency() throws KlNotAvailableException {
		// An empty currency becomes CHF. A key known to the repository is kept, and an unknown one
		// is replaced by CHF with a one-time warning. The unit-type default is then chosen by
		// valuation mode.
		Double d = (Double) AppContext.getSession().getRecord().getValue("child(WV0_NWaehrung)");
		if (d == null) {
			AppContext.getSession().getRecord().setValue("child(WV0_NWaehrung)", new Integer(CurrencyNote_View.CURRENCY_SWITZERLAND_ID), true);
			applyCurrency(CurrencyNote_View.CURRENCY_SWITZERLAND_ID);
		} else {
			/*
			 * Bekannte Währung übernehmen, sonst Franken setzen und den Benutzer warnen
			 */ 			
			if (AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null).getFromKey(d.intValue()) != null) {
				applyCurrency(d.intValue());
			} else {
				// The unknown key is overwritten before the labels are set, so applyCurrency
				// receives an id the repository holds.
				AppContext.getSession().getRecord().setValue("child(WV0_NWaehrung)", new Integer(CurrencyNote_View.CURRENCY_SWITZERLAND_ID), true);
				applyCurrency(CurrencyNote_View.CURRENCY_SWITZERLAND_ID);
				// Without a frame no warning is scheduled; the currency is still replaced.
				if (frame != null) {
					// Any event on the currency combo requests the warning. The listener removes
					// itself through scheduleCurrencyWarning.
					view.getWaehrungField().addComponentListener(new ComponentListener() {
						public void componentShown(ComponentEvent e) {
							scheduleCurrencyWarning(this);
						}

						public void componentResized(ComponentEvent e) {
							scheduleCurrencyWarning(this);
						}

						public void componentMoved(ComponentEvent e) {
							scheduleCurrencyWarning(this);
						}

						public void componentHidden(ComponentEvent e) {
							scheduleCurrencyWarning(this);
						}
					});

					// The window-opened hook covers the case where the combo fires no component
					// event. The warningPending flag keeps the two paths from producing two
					// messages.
					frame.addWindowListener(new WindowAdapter() {
						public void windowOpened(WindowEvent e) {
							scheduleCurrencyWarning(this);
						}
					});
				}
			}
		}

		// Wertart nach Steuerwertmodus setzen
		switch (AppContext.getSession().getSteuerwertMode()) {
			// Mode 2 uses Stück (2) except for type 22, which gets Prozent (1). Modes 3 and 6 use
			// Prozent, and all other modes use Stück.
			case 2:
				if (AppContext.getSession().getArtCode() == 22)
					setWertartDefault(1);
				else
					setWertartDefault(2);
				break;
			case 3:
			case 6:
				setWertartDefault(1); break;
			default:
				setWertartDefault(2); break;
		}
	}

	/**
	 * The first call sets the flag and starts the warning; later calls return at once. A
	 * ComponentListener passed in is detached from the currency combo.
	 */
	private void scheduleCurrencyWarning(final Object listener) {
		if (warningPending == true) {
			return;
		}

		warningPending = true;

		// The worker waits 250 ms so initialization can finish before the message appears. An
		// interrupt during the wait restores the interrupt flag and still shows the message.
		Thread warningMessage = new WorkerThread(
				new Runnable() {
					public void run() {
						try {
							//Wait some time until controller has initialized
							Thread.sleep(250);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}

						// The message box is shown on the Swing event thread, since the worker
						// runs off it.
						SwingUtilities.invokeLater(
								new Runnable() {
									public void run() {
										MessageBox.getInstance().show(view.getWaehrungField(), "_Validierung.WaehrungUnbekanntTitle", "_Validierung.WaehrungUnbekannt", 2);
									}
								});
					}
				});

		warningMessage.start();

		if (listener instanceof ComponentListener)
			view.getWaehrungField().removeComponentListener((ComponentListener) listener);
	}
	
	/**
	 * A null currency leaves the labels unchanged. Otherwise the key must exist in the repository,
	 * since its entry is dereferenced directly.
	 */
	private void updateCurrencyLabels(Double d) throws KlNotAvailableException {
		if (d == null)
			return;
		CurrencyNote_View currencyNote = (CurrencyNote_View)AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null).getFromKey(d.intValue()).getObject();

		// Währungslabel updaten
		view.getCurrencyLabel().setText(currencyNote.getCurrency());
	
		// Währung der Wertart-Felder
		Double wertart = (Double)AppContext.getSession().getRecord().getValue("child(WV0_NWertart)");
		// Unit type 2 shows the currency on the main unit label. Any other value, including null,
		// shows % there and puts the currency on the second label.
		if (wertart != null && wertart.intValue() == 2) {
			view.getUnitLabel().setUnit(currencyNote.getCurrency());
		} else {
			view.getUnitLabel().setUnit("%");
			view.getSecondUnitLabel().setUnit(currencyNote.getCurrency());
		}		
	}

	/*
	 * Die Labels müssen ergänzend zur Wertart gesetzt werden.
	 * Ausserdem muss auch der Währungsfaktor gespeichert werden.
	 */
	private void applyCurrency(int currencyId) throws KlNotAvailableException {
		/*
		 * Währung bestimmen
		 */
		CurrencyNote_View currencyNote = (CurrencyNote_View)AppContext.getSession().getCurrencyRepository().getAllCurrencyNotes(null).getFromKey(currencyId).getObject();

		/*
		 * Field labels updaten
		 */
		view.getCurrencyLabel().setText(currencyNote.getCurrency());

		/*
		 * Currency of Wertart fields
		 */
		Double wertart = (Double)AppContext.getSession().getRecord().getValue("child(WV0_NWertart)");
		// Uses the same label rule as updateCurrencyLabels, then stores the currency's
		// denomination as WV0_NWaehrungFaktor. The id must be one the repository knows.
		if (wertart != null && wertart.intValue() == 2) {
			view.getUnitLabel().setUnit(currencyNote.getCurrency());
		} else {
			view.getUnitLabel().setUnit("%");
			view.getSecondUnitLabel().setUnit(currencyNote.getCurrency());
		}

		/*
		 * Denomination setzen
		 */ 
		AppContext.getSession().getRecord().setValue("child(WV0_NWaehrungFaktor)", new Integer(currencyNote.getDenomination()), true);
	}

	/**
	 * Labels auf Wertart (Stück / Prozent) mappen (Setzen von richtigen Labels)
	 */
	private void applyWertartLabels(Double d) throws KlNotAvailableException {
		// Wertart-Typ (Stück / Prozent) bestimmen
		CodeTable wertartTable = JastineContext.getInstance().getCodeTables().getTable("WertschriftWertart");
		// The record value is a key into the code table, and the entry's code decides the mode: 1
		// gives Prozent and 2 gives Stück. An unknown key or any other code changes nothing.
		if (wertartTable.getFromKey(d.intValue()) != null) {
			switch (wertartTable.getFromKey(d.intValue()).getCode()) {
				case 1: applyProzentMode(); break;
				case 2: applyStueckMode();  break;
				default: break;
			}
		}
	}
	
	/**
	 * Erzwinge die Wertart Prozent und aktiviere das entsprechende Feld.
	 */
	private void applyProzentMode() throws KlNotAvailableException {	
		// Clears the Stück value and rebinds the shared tax value field to the percentage child,
		// so only one of the two values is held.
		AppContext.getSession().getRecord().setValue("child(WV0_NSteuerwertStueck)", null, true);

		view.getSteuerwertField().bind(AppContext.getSession().getRecord(), "child(WV0_NSteuerwertProzent)");
		// Rebinding alone does not show the new child's value; refreshValue loads it into the
		// field.
		view.getSteuerwertField().refreshValue();
	
		// Nennwert
		view.getSecondUnitLabel().setText("_Wertschrift.Nennwert");
	
		// Steuerwert Layout setzen
		view.getUnitLabel().setText("_Wertschrift.SteuerwertProzent");
		view.getUnitLabel().setUnit("%");
		// Runs after the % unit is set, so it can replace that unit again: if the raw unit type is
		// 2, the currency wins.
		updateCurrencyLabels((Double)AppContext.getSession().getRecord().getValue("child(WV0_NWaehrung)"));
	}	
	
	/**
	 * Erzwinge die Wertart Stück und aktiviere des entsprechende Feld.
	 */
	private void applyStueckMode() throws KlNotAvailableException {
		// In valuation mode 4 Stück mode leaves bindings and labels untouched.
		if (AppContext.getSession().getSteuerwertMode() == 4)
			return;
		
		// Clears the percentage value before binding the field to the per-piece child.
		AppContext.getSession().getRecord().setValue("child(WV0_NSteuerwertProzent)", null, true);

		view.getSteuerwertField().bind(AppContext.getSession().getRecord(), "child(WV0_NSteuerwertStueck)");
		view.getSteuerwertField().refreshValue();

		// Stückzahl 		
		view.getSecondUnitLabel().setText("_Wertschrift.Stueckzahl");
		view.getSecondUnitLabel().setUnit(null);
		
		// Stückpreis Layout setzen
		view.getUnitLabel().setText("_Wertschrift.SteuerwertStueck");
		// updateCurrencyLabels may overwrite the null second unit set above. With a raw unit type
		// of 2 it stays null; with any other value it becomes the currency.
		updateCurrencyLabels((Double)AppContext.getSession().getRecord().getValue("child(WV0_NWaehrung)"));
	}

	/**
	 * Aktualisiere den angezeigten Ertragskurs aus Emissions-, Zins- oder Fälligkeitsdatum.
	 */
	private void updateErtragKurs() throws KlNotAvailableException {
		// Determines the income exchange rate for the record's currency. Dates are checked in a
		// fixed order — emission, then interest date, then maturity — and a later match overwrites
		// an earlier one.
		Double ertragKurs = null;
		// erster schritt die daten einholen
		NumberField wV0_CWaehrung = (NumberField) (AppContext.getSession().getRecord().getField("child(WV0_NWaehrung)"));  
		// Without a currency the method returns and the stored income rate is left unchanged
		// rather than cleared.
		if (!wV0_CWaehrung.hasValue()) {
			return;
		}
		
		CurrencyNote_View currencyNote = AppContext.getSession().getCurrencyRepository().getCurrencyNoteById((int) wV0_CWaehrung.getDouble());
		if (currencyNote == null) {
			return;
		}
		
		// Year-end of the period year; together with the period start it limits the interest and
		// maturity dates to that single year.
		SimpleDate jahresende = new SimpleDate(AppContext.getSession().getPeriod().getYear(), 11, 31);
		
		double wertArt = ((DataField) AppContext.getSession().getRecord().getField("child(WV0_NWertschriftArt)")).getDouble();
		
		SimpleDate ueFaelligkeit = AppContext.getSession().getPeriod().getStartDate();
		
		SimpleDate fälligkeit = ((DateField) AppContext.getSession().getRecord().getField("child(WV0_DtFaelligkeit)")).getDate();
		
		SimpleDate emissionDatum = ((DataField) AppContext.getSession().getRecord().getField("child(WV0_DtEmission)")).getDate();
		
		SimpleDate zinsTermin = ((DataField) AppContext.getSession().getRecord().getField("child(WV0_DtZinstermin)")).getDate();

		// zweiter schritt die Daten zuordnen
        if (wertArt != 18.0 && wertArt != 21.0) emissionDatum = null;
		// Only types 18 and 21 use the emission date; for all others it was nulled just above.
		if (emissionDatum != null)
			ertragKurs = new Double(AppContext.getSession().getCurrencyRepository().getExchangeRateValueBy(currencyNote.getCurrency(), emissionDatum));
		
		// The interest date counts when it lies in the period's year and not after maturity.
		if (zinsTermin != null && SimpleDate.isSameYear(zinsTermin, ueFaelligkeit) && SimpleDate.isSameYear(zinsTermin, jahresende) && SimpleDate.isNotAfter(zinsTermin, fälligkeit)) { // zins
			ertragKurs = new Double(AppContext.getSession().getCurrencyRepository().getExchangeRateValueBy(currencyNote.getCurrency(), zinsTermin));
		}
		
		// A maturity date in the period's year takes precedence. Example: type 18 with emission,
		// interest date and maturity all in the year ends with the rate at maturity.
		if (fälligkeit != null && SimpleDate.isSameYear(fälligkeit, ueFaelligkeit) && SimpleDate.isSameYear(fälligkeit, jahresende)) {
			ertragKurs = new Double(AppContext.getSession().getCurrencyRepository().getExchangeRateValueBy(currencyNote.getCurrency(), fälligkeit));
		}


		/*
		 * dritter schritt den Ertragskurs ins Feld schreiben
		 */
		NumberField e = (NumberField) AppContext.getSession().getRecord().getField("child(WV0_NWaehrungKursErtragKursliste)");  
		// With no matching date the income rate field is explicitly set to null.
		if (ertragKurs != null) {
			e.setValue(new Double(ertragKurs.doubleValue()));
		} else {
			e.setValue(null);
		}
	}

	/**
	 * Währungskurs aus der Kursliste übernehmen.
	 */
	private void updateWaehrungKursliste() throws KlNotAvailableException {
		// Copies the Kursliste rate into WV0_NWaehrungKursKursliste. It returns without writing
		// when there is no currency, an E-Steuer extract, an unknown currency or an empty currency
		// name.
		NumberField wV0_CWaehrung = (NumberField) (AppContext.getSession().getRecord().getField("child(WV0_NWaehrung)"));  
		if (!wV0_CWaehrung.hasValue())
			return;
		
		// Kurs für Liste nur bei nicht E-Steuer
        DataField bEsteuer = (NumberField) AppContext.getSession().getRecord().getField("child(WV0_BESteuerAuszug)");          
        // The record flags the E-Steuer extract case; such records keep their imported rate.
        if (bEsteuer != null && bEsteuer.getBoolean())
            return;
		
		CurrencyNote_View currencyNote = AppContext.getSession().getCurrencyRepository().getCurrencyNoteById((int) wV0_CWaehrung.getDouble());
		if (currencyNote == null)
			return;
		
		/*
		 * Currency name
		 */
		String currencyName = currencyNote.getCurrency();
		// An empty currency name cannot be looked up in the rate list, so nothing is written.
		if (! StringTools.isNotEmpty(currencyName)) {
			// String is empty
			return;
		}
		
		/*
		 * Jahresende
		 */
		SimpleDate jahresende = new SimpleDate(AppContext.getSession().getPeriod().getYear(), 11, 31);
		
		/*
		 * Kursdatum
		 */
		SimpleDate kursDatum = ((DateField) AppContext.getSession().getRecord().getField("child(WV0_DtWaehrungKursDatum)")).getDate();
		// -1.0 marks "no rate found"; only a value of 0.0 or more is stored.
		double newWert = -1.0;
        // A rate date on year-end uses the currency's year-end taxable CHF value, while any other
        // date asks the repository for that day's rate. Example: with the date on year-end and no
        // year-end data, newWert stays -1.0 and the field is left unchanged.
        if (SimpleDate.isSameDay(kursDatum, jahresende))  
		{
			if(currencyNote.getYearend() != null && currencyNote.getYearend().getTaxableValueCHF() != null) {
				double dNewWert= currencyNote.getYearend().getTaxableValueCHF().doubleValue();
				newWert=dNewWert;
			}
		} else if (kursDatum != null) {
			double dNewWert= AppContext.getSession().getCurrencyRepository().getExchangeRateValueBy(currencyName, kursDatum);
			newWert=dNewWert;
		}
		// A missing or negative rate leaves the previous Kursliste rate in place.
		if(newWert >= 0.0) {
		   ((NumberField) AppContext.getSession().getRecord().getField("child(WV0_NWaehrungKursKursliste)" )).setValue(new Double(newWert));
		}
	}

	/*
	 * FormContent
	 */
	@Override
	public void refresh() {
		// Repeats the construction steps that depend on record state. Unlike initialize, the
		// currency setup here does not check the lock state.
		if (AppContext.getSession().isNew() && !AppContext.getSession().isReadOnly()) {
			try {
				setupCurrency();
			} catch (KlNotAvailableException e) {
				ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
				AppContext.getSession().resetKursliste();
			}
		}
		
		// Type rules run after currency setup, so types that force CHF override the currency
		// chosen above.
		try {
			applyTypeRules();
		} catch (KlNotAvailableException e) {
			ErrorDialog.show("_Kursliste", "_Kursliste.KeineVerbindung");
			AppContext.getSession().resetKursliste();
		}
		onRefreshed();
	}
	
	@Override
	public void onClosed() {
		
	}
	
	@Override
	public void onOpened() {
		
	}
	
	@Override
	public boolean isValid() {
		// Reports valid unconditionally; this controller performs no field checks of its own.
		return true;
	}

	@Override
	public FormEvent getHelpTopic() {
		// No help topic is provided for this form.
		return null;
	}
	
	@Override
	public void onRefreshed() {
		
	}
	
    /**
     * Gives the Vorjahr button a tooltip with zero delay.
     */
    private void configureTooltips() {
        final ToolTip javaToolTip = new ToolTip();
        javaToolTip.setDelay(0);
        // Removes the button from the shared ToolTipManager first, so only the installed ToolTip
        // handles it.
        ToolTipManager.sharedInstance().unregisterComponent(view.getVorjahrButton());
        javaToolTip.install(view.getVorjahrButton());
    }

}
