/*
 * Shows the income table for the current security and rebuilds its column layout from three
 * values: the nature and kind read from AppContext, and the mode. Listeners on record fields start
 * the work. A change of Wertart or Wertschrift-Art rebuilds the table. A currency change relabels
 * the currency headers and refetches exchange rates. Changes to quantity and tax values can empty
 * the rows. The three boolean flags stop the same handler from running again while it is still
 * running. Any KlNotAvailableException from the Kursliste shows a message and switches the
 * application offline.
 */
package ch.talterio.income.ui;

import ch.talterio.app.AppContext;
import ch.talterio.app.DateUtil;
import ch.talterio.jastine.Environment;
import ch.talterio.jastine.data.DataRecord;
import ch.talterio.jastine.data.Handler;
import ch.talterio.jastine.data.Resources;
import ch.talterio.jastine.data.Row;
import ch.talterio.jastine.data.Table;
import ch.talterio.jastine.data.ValueField;
import ch.talterio.jastine.render.ListRenderer;
import ch.talterio.jfw.ui.UiComponent;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.item.Caption;
import ch.talterio.jfw.item.KeyedItem;
import ch.talterio.jfw.support.ComboSupport;
import ch.talterio.jfw.type.date.DateValue;
import ch.talterio.jfw.util.Convert;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.income.Request;
import ch.talterio.income.table.TableSpec;
import ch.talterio.income.table.ChangeTableModel;
import ch.talterio.income.table.rows.BondInterestRow;
import ch.talterio.income.table.rows.BondPieceRow;
import ch.talterio.income.table.rows.ShareDaRow;
import ch.talterio.income.table.rows.ShareDistributionRow;
import ch.talterio.income.table.rows.ShareIncomeRow;
import ch.talterio.income.IncomeDescriptor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Works on shared state in AppContext (record, security, Kursliste), so several of its methods
 * read current values instead of taking parameters.
 */
public class IncomeTablePanel extends BaseIncomePanel implements Refreshable {
	/**
	 * Kind used by the previous buildTable. Starting at -1 makes the first build treat any other
	 * kind as a change.
	 */
	int lastKind = -1;
	/**
	 * Guard for resetOnChange. The flag is cleared again at the end of each call.
	 */
	private boolean refreshing = false;
	/**
	 * Set while updateDateColumns runs, so a nested call returns at once.
	 */
	private boolean updatingDates = false;
	/**
	 * Set while convertRates assigns row rates. The finally block clears it on every exit path.
	 */
	private boolean convertingRates = false;

	public IncomeTablePanel(String command, Request _request)
	        throws KlNotAvailableException {
		super(command, _request);
		initialize();
	}

	public IncomeTablePanel(Request _request) throws KlNotAvailableException {
		super(_request);
		initialize();
	}

	/**
	 * Order matters: the table is built before the record is reset or bound, and listeners are
	 * added last. That way resetTaxInstance and the first table build do not fire this panel's own
	 * listeners.
	 */
	private void initialize() throws KlNotAvailableException {
		configureBehaviors();
		initSelection();
		
		// Only new records that were not loaded from the Kursliste get the tax instance reset to
		// 0.
		if (AppContext.instance().isNew() && !AppContext.instance().isFromKursliste())
			resetTaxInstance();
		bindModels();
		bindHandler();
		registerListeners();
		
		// A null Wertart keeps the table built by initSelection from the context's kind.
		Double wertart = (Double) AppContext.instance().getRecord().getValue("child(WV0_NWertart)");

		// If the Kursliste is unreachable, the panel still finishes setting up in offline mode.
		// updateBehavior and applyMode run below either way.
		try {
			if (wertart != null)
				refreshWithKind(wertart);

			updateHeaders();
		} catch (KlNotAvailableException e) {
			Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
			AppContext.instance().goOffline();
		}

		updateBehavior();
		try {
			// The mode is wrapped in a Double because applyMode casts its argument to Double, the
			// same type the record listeners deliver.
			applyMode(new Double(AppContext.instance().getMode()));
		} catch (KlNotAvailableException e) {
			Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
			AppContext.instance().goOffline();
		}

	}

	/**
	 * Also used by reload and reload2 to rebuild the table from the current kind and mode.
	 */
	private void initSelection() throws KlNotAvailableException {

		buildTable(AppContext.instance().getKind(), AppContext.instance().getMode());

		Resources resources = Environment.instance().getResources();
		
			getTaxableBox().setCaption(
					new Caption(resources.getString("WertschriftSteuerertragInstanzAuswahl")));

	}

	/**
	 * Writes 0 into the tax instance field of the record; the third argument is passed as true.
	 */
	private void resetTaxInstance() {
		AppContext.instance().getRecord().setValue(
				"child(WV0_NSteuerertragInstanz)", new Integer(0), true);
	}

	/**
	 * The four controls default to behavior 3. For session role 2 with a tax instance, the box and
	 * amount field drop to 0. In read-only mode, max only raises the current level: a behavior of
	 * 0 becomes 2 for the box and 1 for the field, while 3 stays 3.
	 */
	private void configureBehaviors() {
		getTaxableLabel().setDefaultBehavior(3);
		getTaxableBox().setDefaultBehavior(3);
		getAmountLabel().setDefaultBehavior(3);
		getAmountField().setDefaultBehavior(3);

		if (Environment.instance().getSession().getRole() == 2 && AppContext.instance().hasTaxInstance()) {
			getTaxableBox().setDefaultBehavior(0);
			getAmountField().setDefaultBehavior(0);
		}

		if (AppContext.instance().isReadOnly()) {
			getTaxableBox().setBehavior(
					max(getTaxableBox().getBehavior(), 2));
			getAmountField().setBehavior(
					max(getAmountField().getBehavior(), 1));
			getPrevButton().setBehavior(2);
			getNextButton().setBehavior(2);
		}
	}


	private void bindModels() {
		DataRecord record = AppContext.instance().getRecord();

		getTaxableBox().setSupport(
				new ComboSupport(getTaxableBox()));
		getTaxableBox().bind(record,
				"child(WV0_NSteuerertragInstanz)");
		getTaxableBox().setRenderer(new ListRenderer());
		getAmountField().bind(record,
				"child(WV0_NBuchwertSteuerertrag)");
	}

	private void bindHandler() {
		final Handler handler = AppContext.instance().getHandler();

		getTaxableBox().setHandler(handler);
		getAmountField().setHandler(handler);
	}

	/**
	 * Each listener is tied to one record field, except updateDatesListener, which is added
	 * without a field name.
	 */
	private void registerListeners() {
		final PropertyChangeListener updateDatesListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				updateDateColumns();
			}
		};
		
		final PropertyChangeListener behaviorListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Only Double values act, so a change to a non-Double or null value is ignored.
				if (evt.getNewValue() instanceof Double)
					updateBehavior();
			}
		};
		
		final PropertyChangeListener amountListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// The mode is rebuilt only for user edits: not while a record is loading, and only
				// while the window has focus. Headers are relabelled afterwards because buildTable
				// installs a new model.
				if (evt.getNewValue() instanceof Double
						&& !AppContext.instance().isLoading()
						&& AppContext.instance().getWindow()
								.isFocused()) {
					try {
						applyMode(evt.getNewValue());
						updateHeaders();
					} catch (KlNotAvailableException e) {
						Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.instance().goOffline();
					}
				}
			} };

		final PropertyChangeListener wertartListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Rebuilds with the new Wertart. A changed kind also empties the rows (see
				// buildTable).
				if (evt.getNewValue() instanceof Double
						&& !AppContext.instance().isLoading()) {
 					try {
						refreshWithKind(evt.getNewValue());
					} catch (KlNotAvailableException e) {
						Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.instance().goOffline();
					}
				}
			}
		};
		
		PropertyChangeListener currencyListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Headers come first, then the rates of the existing rows are recomputed for the
				// new currency.
				if (evt.getNewValue() instanceof Double) {
					try {
						updateHeaders();
						convertRates();
					} catch (KlNotAvailableException e) {
						Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
						AppContext.instance().goOffline();
					}
				}
			}
		};
		
		PropertyChangeListener quantityListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// This compares references, so two equal boxed numbers in different objects still
				// count as a change and call resetOnChange.
				if (evt.getNewValue() != evt.getOldValue())
					resetOnChange();
			}
		};

		PropertyChangeListener percentListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() != evt.getOldValue())
					resetOnChange();
			}
		};

		PropertyChangeListener totalListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getNewValue() != evt.getOldValue())
					resetOnChange();
			}
		};

		AppContext.instance().getRecord().addListener(behaviorListener, "child(WV0_BAusKursliste)");
		AppContext.instance().getRecord().addListener(updateDatesListener);
		AppContext.instance().getRecord().addListener(amountListener,
				"child(WV0_NWertschriftArt)");
		AppContext.instance().getRecord().addListener(wertartListener,
				"child(WV0_NWertart)");
		AppContext.instance().getRecord().addListener(currencyListener,
				"child(WV0_NWaehrung)");
		AppContext.instance().getRecord().addListener(quantityListener,
				"child(WV0_NMenge)");
		AppContext.instance().getRecord().addListener(percentListener,
				"child(WV0_NSteuerwertProzent)");
		AppContext.instance().getRecord().addListener(totalListener,
				"child(WV0_NSteuerwertTotal)");

		// Any property change on the table refreshes the row exchange rates, but only once a
		// security is present. The convertingRates flag cuts off nested calls.
		getContentPanel().getTable()
				.addPropertyChangeListener(new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						if (AppContext.instance().getSecurity() != null) {
							try {
								convertRates();
							} catch (KlNotAvailableException e) {
								Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
								AppContext.instance().goOffline();
							}
						}
					}
				});
	}

	/**
	 * Only nature 2 in mode 22 does anything: rows are cleared and the row count is set to 0.
	 * Every other combination only toggles the flag.
	 */
	private void resetOnChange() {
		if (!refreshing) {
			refreshing = true;

			int mode = AppContext.instance().getMode();

			switch (AppContext.instance()
					.getNature()) {

			case 2:
				if (mode == 22) {
					getContentPanel().getController().getData().clear();
					getContentPanel().getController().getData().setRowCount(0);
				}
				break;
			}
		}
		refreshing = false;
	}
	
	/**
	 * Looks up the currency code by id in the Kursliste currency list. If the id is not listed,
	 * the format gets a null argument. Each header is skipped if the current model lacks that
	 * column.
	 */
	private void updateHeaders() throws KlNotAvailableException {
		int currencyId = AppContext.instance().getCurrencyId();
		
		KeyedItem currencyEntry = AppContext.instance().getKursliste().getAllCurrencies(null).getFromKey(currencyId);
		String currency = null;
		 
		if (currencyEntry != null)
			currency = ((CurrencyWExRate)currencyEntry.getValue()).getCurrency();
		
		setColumnHeader("_Ertraege.ErtragProStkX", 
				"<html>" + Texts.instance().format("_Ertraege.ErtragProStkX", 
						new String[] {currency}) + "</html>");

		setColumnHeader("_Ertraege.DividendeProStkX", 
				"<html>" + Texts.instance().format("_Ertraege.DividendeProStkX", 
						new String[] {currency}) + "</html>");

		setColumnHeader("_Ertraege.Nennwert", 
				"<html>" + Texts.instance().format("_Ertraege.Nennwert", 
						new String[] {currency}) + "</html>");
		
		repaint();
	}

	/**
	 * getColumnIndex matches by column identifier and throws when there is none. The catch turns a
	 * missing column into a no-op, because each model contains only some of these keys.
	 */
	private void setColumnHeader(String headerKey, String value) {
		try {
			TableColumnModel columnModel = getContentPanel().getTable()
					.getColumnModel();
			int idx = columnModel.getColumnIndex(headerKey);
			TableColumn column = columnModel.getColumn(idx);

			column.setHeaderValue(value);
		} catch (Exception e) {
			// ignorieren (Index nicht gefunden)
		}

	}

	/**
	 * Modes 24 and 25 disable the prev/next buttons and empty the security's WE0_TblErtraege table
	 * before hiding it. Every other mode restores the buttons and shows the table. In both cases
	 * the table is rebuilt with the new mode.
	 */
	private void applyMode(Object value) throws KlNotAvailableException {
		int mode = ((Double) value).intValue();

		if (mode == 24
				|| mode == 25) {
			getPrevButton().setBehavior(3);
			getNextButton().setBehavior(3);

			// Ertragstabelle leeren
			Table table = (Table) AppContext.instance().getSecurity()
					.getField("WE0_TblErtraege");

			table.clear();

			// Anzeige der grossen Tabelle ausschalten
			getContentPanel().setVisible(false);
			if (getContentPanel().getController() != null) 
				getContentPanel().getController().refresh();

		} else {
			getPrevButton().resetBehavior();
			getNextButton().resetBehavior();

			// Anzeige der grossen Tabelle einschalten
			getContentPanel().setVisible(true);
			if (getContentPanel().getController() != null) 
				getContentPanel().getController().refresh();
		}

		buildTable(AppContext.instance().getKind(), mode);
	}

	private void refreshWithKind(Object value) throws KlNotAvailableException {
		int kind = ((Double) value).intValue();
		
		buildTable(kind, AppContext.instance().getMode());
	}
	
	/**
	 * Rows are cleared only when the kind differs from the last build, so a mode-only rebuild
	 * keeps the data. The model depends on nature: 3 with kind 1 or 2 gives bond layouts, 2 with
	 * kind 1 or 2 gives share layouts, and 5 always gives the DA layout whatever the kind. Any
	 * other nature/kind leaves model null.
	 */
	private void buildTable(int kind, int mode) throws KlNotAvailableException {
		if (lastKind != kind)
			if ((getContentPanel().getController() != null))
				getContentPanel().getController().getData()
						.clear();
		
		TableSpec model = null;

		if (AppContext.instance().getNature() == 3) {
			switch (kind) {
			case 1:
				model = createBondModel();

				if (AppContext.instance().isFromKursliste()
						|| AppContext.instance().getFlag("child(WV0_BKlIup)")) {
					// Index 2 is the Zinssatz column of the bond model. Taking values from the
					// Kursliste, or setting the WV0_BKlIup flag, replaces it with income per
					// minimum nominal value.
					model.getColumnKeys()[2] = "_Ertraege.ErtragProMindestnennwert";
					model.getColumnHeaders()[2] = "<html>" + Texts.instance().text(model.getColumnKeys()[2]) + "</html>";
				}
				break;
			case 2:
				model = createBondAltModel();
				break;
			default:
			}
		}

		if (AppContext.instance().getNature() == 2) {
			switch (kind) {
			case 1:
				model = createShareYieldModel();
				break;
			case 2:
				model = createShareModel();

				// Example: in mode 2, column 4 changes from "_Ertraege.ErtragProStkX" to
				// "_Ertraege.DividendeProStkX". updateHeaders, called at the end of buildTable,
				// then formats that header with the currency.
				if (mode == 2) {
					model.getColumnKeys()[4] = "_Ertraege.DividendeProStkX";
					model.getColumnHeaders()[4] = "<html>" + Texts.instance().text(model.getColumnKeys()[4]) + "</html>";
				}

				break;
			}
		}

		// Nature 5 ignores the kind. The same mode-2 swap applies to column 4 of the DA layout.
		if (AppContext.instance().getNature() == 5) {
			model = createShareDaModel();
			
			if (mode == 2) {
				model.getColumnKeys()[4] = "_Ertraege.DividendeProStkX";
				model.getColumnHeaders()[4] = "<html>" + Texts.instance().text(model.getColumnKeys()[4]) + "</html>";
			}
		}

		// hier wird die Tabelle gesetzt
		getContentPanel().setModel(new ChangeTableModel(model));
		// The model's HTML headers carry no currency, so they are relabelled right after the model
		// is set.
		updateHeaders();
		
		lastKind = kind;
	}

	/**
	 * The width array pairs with the keys by position (nine each). Column 3 shows the
	 * elective-dividend label when that option is set.
	 */
	private TableSpec createShareModel() {
		TableSpec model = new TableSpec("Aktie",
				ShareIncomeRow.class,
				new String[]{
						"_Ertraege.Ex",
						"_Ertraege.Zahlbar",
						"_Ertraege.Stueckzahl",
						AppContext.instance().getOptions().hasElectiveDividend()
									? "_Ertraege.GA_Wahldividende"
									: "_Ertraege.GA",
						"_Ertraege.ErtragProStkX",
						"_Ertraege.Kurs",
						"_Ertraege.VstMitOhne",
						"_Ertraege.ErtragMitVst",
						"_Ertraege.ErtragOhneVst" },
				new int[] {15, 15, 20, 20, 20, 10, 20, 20, 20 }, null);
		return model;
	}
	
	/**
	 * Seven keys and seven widths, paired by position.
	 */
	private TableSpec createShareYieldModel() {
		TableSpec model = new TableSpec("Aktie",
				ShareDistributionRow.class,
				new String[]{
						"_Ertraege.Faelligkeit",
						"_Ertraege.Nennwert",
						"_Ertraege.Ausschuettung",
						"_Ertraege.Kurs",
						"_Ertraege.VstMitOhne",
						"_Ertraege.ErtragMitVst",
						"_Ertraege.ErtragOhneVst" },
				new int[] {15, 15, 20, 10, 20, 20, 20 }, null);
		
		return model;
	}
	
	/**
	 * Column 2 (Zinssatz) may be replaced in buildTable; keep the index there in step with this
	 * order.
	 */
	private TableSpec createBondModel() {
		TableSpec model = new TableSpec("Obligation",
				BondInterestRow.class,
				new String[]{
						"_Ertraege.Zinstermin",
						"_Ertraege.Nennwert",
						"_Ertraege.Zinssatz",
						"_Ertraege.Kurs",
						"_Ertraege.VstMitOhne",
						"_Ertraege.ErtragMitVst",
						"_Ertraege.ErtragOhneVst" },
				new int[] {15, 15, 20, 10, 20, 20, 20 }, null);
		return model;
	}

	/**
	 * Bond layout keyed by piece count and income per piece instead of nominal value. It uses
	 * BondPieceRow.
	 */
	private TableSpec createBondAltModel() {
		TableSpec model = new TableSpec("Obligation",
				BondPieceRow.class,
				new String[]{
						"_Ertraege.Zinstermin",
						"_Ertraege.Stueckzahl",
						"_Ertraege.ErtragProStkX",
						"_Ertraege.Kurs",
						"_Ertraege.VstMitOhne",
						"_Ertraege.ErtragMitVst",
						"_Ertraege.ErtragOhneVst" },
				new int[] {15, 15, 20, 15, 20, 20, 20 }, null);
		return model;
	}

	/**
	 * Ten keys and ten widths. Column 3 follows the DA elective-dividend option, not the plain
	 * one, and column 4 is the one buildTable swaps in mode 2.
	 */
	private TableSpec createShareDaModel() {
		TableSpec model = new TableSpec("AktieDA1",
				ShareDaRow.class,
				new String[]{
						"_Ertraege.Ex",
						"_Ertraege.Zahlbar",
						"_Ertraege.Stueckzahl",
						AppContext.instance().getOptions().hasElectiveDividendDa()
									? "_Ertraege.GA_Wahldividende"
									: "_Ertraege.GA",
						"_Ertraege.ErtragProStkX",
						"_Ertraege.Kurs",
						"_Ertraege.TotalCHF",
						"_Ertraege.PauschSteuerProzent",
						"_Ertraege.PauschSteuerCHF",
						"_Ertraege.RueckbehaltUSA" },
				new int[] {15, 15, 20, 20, 20, 10, 25, 50, 50, 20 }, null);
		return model;
	}

	@Override
	public UiComponent asUB() {
		return this;
	}

	@Override
	public void attach(UiComponent data) {
	}

	/**
	 * The table is re-enabled first. Only in mode 10, when the emission and maturity dates match
	 * by DateUtil.matches, are the rows cleared, the data locked, and the table disabled. The
	 * refresh runs in every case.
	 */
	@Override
	public void updateDateColumns() {
		if (updatingDates)
			return;

		updatingDates = true;
		getContentPanel().getTable().setEnabled(true);
		
		if (AppContext.instance().getMode() == 10
				&& DateUtil.matches(
						Convert.toDate(AppContext.instance().getRecord().getValue("child(WV0_DtEmission)")), 
						Convert.toDate(AppContext.instance().getRecord().getValue("child(WV0_DtFaelligkeit)")))) {
			getContentPanel().getController().getData()
					.clear();

			getContentPanel().getController().getData()
					.lock();
			
			getContentPanel().getTable().setEnabled(false);
		}

		getContentPanel().getController().refresh();

		updatingDates = false;
	}
	
	/**
	 * Skipped when the checkbox field WV0_BESteuerAuszug is checked. Returns early without a
	 * currency value or a currency the Kursliste knows.
	 */
	public void convertRates() throws KlNotAvailableException {
		if (convertingRates)
			return;
		
		ValueField exTax = (ValueField) AppContext.instance().getRecord().getField("child(WV0_BESteuerAuszug)");
		
		if (exTax != null && exTax.isChecked())
			return;
		
		convertingRates = true;
		try {
		
		Table table = (Table) AppContext.instance().getRecord()
				.getField("child(WE0_TblErtraege)");
		
		ValueField currencyField = (ValueField) AppContext.instance().getRecord().getField("child(WV0_NWaehrung)");
		CurrencyWExRate currencyObj = null;
		
		if (currencyField == null || currencyField.getObjectValue() == null) {
			return;
		} else {
			// The stored currency is a double id, cut to int for the lookup; for example, 3.0
			// becomes id 3.
			currencyObj = AppContext.instance().getKursliste().getCurrencyById((int)currencyField.doubleValue());
			
			if (currencyObj == null) {
				return;
			}
		}
			
		String currency = currencyObj.getCurrency();
		
		if (table != null && currency != null) {
			Iterator rowIter = table.rowIterator();
			
			// Rows without WE0_DtErtragDatum keep whatever rate they already hold. Each dated row
			// gets the Kursliste rate for the currency on that date.
			while (rowIter.hasNext()) {
				Row row = (Row)rowIter.next();
				DateValue date = row.getDate("WE0_DtErtragDatum");

				if (date != null) {
					double kkRate = AppContext.instance().getKursliste().getExchangeRateValueBy(currency, date);
					
					((ValueField) row
							.getCell("WE0_NWaehrungKursKursliste")).assign(new Double(kkRate));
				}
			}
		}
		
		} finally {
			convertingRates = false;
		}
	}

	@Override
	public void stopEditing() {
		if (getContentPanel().getTable().isEditing())
			getContentPanel().getTable().endEditing();
	}

	@Override
	public boolean canStopEditing() {
		if (getContentPanel().getTable().isEditing())
			return getContentPanel().getTable()
					.tryStopEditing();
		else
			return true;
	}
	
	@Override
	public IncomeDescriptor getSelectedEntry() {
		ChangeTableModel model = (ChangeTableModel)getContentPanel().getTable().getModel();
		
		for (int row=0; row<model.getRowCount(); row++) {
			IncomeDescriptor.Entry entry = model.rowAt(row).entryAt(row);
			
			if (entry != null)
				return new IncomeDescriptor(getContentPanel().getTable(), entry);
		}
		
		return null;
	}
	
	@Override
	public void reload2() {
		try {
			initSelection();
		} catch (KlNotAvailableException e) {
			Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
			AppContext.instance().goOffline();
		}
	}
	
	@Override
	public void updateBehavior() {
		if (AppContext.instance().isLocked())
			return;
		
		if (AppContext.instance().isFromKursliste()) {
			getPrevButton().setBehavior(2);
			getNextButton().setBehavior(2);
		} else {
			getPrevButton().resetBehavior();
			getNextButton().resetBehavior();
		}
		getContentPanel().getController().refresh();
	}

	@Override
	protected void reload() {
		try {
			initSelection();
			updateHeaders();
		} catch (KlNotAvailableException e) {
			Messages.show("_Kursliste", "_Kursliste.KeineVerbindung");
			AppContext.instance().goOffline();
		}
	}
	
	/**
	 * Used by configureBehaviors to raise a behavior level without lowering it.
	 */
	private int max(int a, int b) {
		return a > b ? a : b;
	}
}
