package ch.talterio.wertschrift.ui;

import ch.talterio.app.ApplicationContext;
import ch.talterio.app.ProductInfo;
import ch.talterio.jastine.JastineContext;
import ch.talterio.jastine.convert.NumberConverter;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.data.DataElement;
import ch.talterio.jastine.data.DataRow;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.DataValue;
import ch.talterio.jastine.data.FieldHandler;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.Resources;
import ch.talterio.jfw.form.FormPanel;
import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.jfw.model.CodeEntry;
import ch.talterio.jfw.model.CodeListModel;
import ch.talterio.jfw.render.CodeRenderer;
import ch.talterio.jfw.tools.DateUtil;
import ch.talterio.jfw.types.date.DateValue;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.Page;
import ch.talterio.tax.table.ColumnDefinition;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.wertschrift.table.rows.BondInterestRows;
import ch.talterio.tax.table.rows.ForeignIncomeRows;
import ch.talterio.tax.table.rows.IncomeRows;
import ch.talterio.tax.table.rows.InterestRows;
import ch.talterio.wertschrift.table.rows.RedemptionRows;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * Erträge
 */
public class ErtraegePanel extends BaseTablePanel implements PositionPanelView {

  /**
   * Wertart of the last buildModel call, -1 before the first one.
   */
  int lastType = -1;
  private boolean inColumnUpdate = false;
  private boolean inEnableCheck = false;
  private boolean inExchangeRefresh = false;


  public ErtraegePanel(String resourceBundle, Page page) throws KlNotAvailableException {
    super(resourceBundle, page);
    init();
  }

  public ErtraegePanel(Page page) throws KlNotAvailableException {
    super(page);
    init();
  }

  private void init() throws KlNotAvailableException {
    applyBehaviors();
    loadData();

    // reset tax instance
    if (ApplicationContext.getInstance().isNewEntry() && !ApplicationContext.getInstance().isAusKursliste()) {
      // Only new entries not taken from the Kursliste start with tax instance 0. Existing entries
      // keep their stored value.
      resetTaxInstance();
    }

    bindModels();
    bindHandler();

    // Added after resetTaxInstance, so that reset reaches none of these listeners. The later steps
    // of init can trigger them.
    addListeners();

    // initialise columns and headers
    Double wertschriftart = (Double) ApplicationContext.getInstance().getData().getValue("child(WV0_NWertart)");
    try {
      // A null Wertart skips the rebuild, but headers are still updated. A missing Kursliste shows
      // an error, marks it unavailable, and init carries on.
      if (wertschriftart != null) {
        reloadForType(wertschriftart);
      }
      updateHeaders();

    } catch (KlNotAvailableException ex) {
      MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
      ApplicationContext.getInstance().setKurslisteUnavailable();
    }

    // initialise fields
    reset();

    // initialise visibility
    try {
      // updateVisibility casts its argument to Double, hence the int is wrapped.
      updateVisibility(new Double(ApplicationContext.getInstance().getWertschriftArt()));
    } catch (KlNotAvailableException kne) {
      MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
      ApplicationContext.getInstance().setKurslisteUnavailable();
    }
  }

  private void loadData() throws KlNotAvailableException {
    // retrieve contents for table
    buildModel(ApplicationContext.getInstance().getWertart(), ApplicationContext.getInstance().getWertschriftArt());

    // resolve tax instance
    CodeTable settings = JastineContext.getInstance().getCodeTable();
    getTaxInstanceField().setListModel(new CodeListModel(settings.getCodes("WertschriftSteuerertragInstanzAuswahl")));
  }

  private void resetTaxInstance() {
    // reset tax instance
    ApplicationContext.getInstance().getData().setValue("child(WV0_NSteuerertragInstanz)", new Integer(0), true);
  }

  private void applyBehaviors() {
    // ensure right property behaviors for readonly fields
    getTypeField().setDefaultBehavior(3);
    getTaxInstanceField().setDefaultBehavior(3);
    getAmountField().setDefaultBehavior(3);
    getBookValueField().setDefaultBehavior(3);

    // original values can neither be changed nor deleted
    if (JastineContext.getInstance().getConfiguration().getCodeType() == 2 && ApplicationContext.getInstance().isOriginal()) {
      // Runs after the defaults above, so for original values with code type 2 the 0 overrides the
      // 3 for these two fields.
      getTaxInstanceField().setDefaultBehavior(0);
      getBookValueField().setDefaultBehavior(0);
    }

    // mainaintain readonly special mode
    if (ApplicationContext.getInstance().isReadonlyMode()) {
      // mainaintain behaviour in readonly special mode
      getTaxInstanceField().setBehavior(max(getTaxInstanceField().getBehavior(), 2));
      // max only raises behaviors: the tax instance to at least 2 and the book value to at least
      // 1. Readonly mode never lowers a higher value already set.
      getBookValueField().setBehavior(max(getBookValueField().getBehavior(), 1));
      // restrict column behaviour
      getRateColumn().setBehavior(2);
      getPercentColumn().setBehavior(2);
    }
  }

  /**
   * Binds the data source to the fields.
   */
  private void bindModels() {
    ch.talterio.jastine.elements.Element source = ApplicationContext.getInstance().getData();
    getTaxInstanceField().setRenderer(new CodeRenderer(getTaxInstanceField()));
    getTaxInstanceField().bind(source, "child(WV0_NSteuerertragInstanz)");
    getTaxInstanceField().setConverter(new NumberConverter());

    getBookValueField().bind(source, "child(WV0_NBuchwertSteuerertrag)");
  }

  private void bindHandler() {
    FieldHandler handler = ApplicationContext.getInstance().getFieldHandler();
    getTaxInstanceField().setHandler(handler);
    getBookValueField().setHandler(handler);
  }

  /**
   * Adds all necessary listeners to specified fields
   */
  private void addListeners() {
    // is called to remove invalid values
    PropertyChangeListener clearFieldsListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        clearFields();
      }
    };
    // is called on change of kursliste state
    PropertyChangeListener kursListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          reset();
        }
      }
    };
    // is called on change of Wertschriftart
    PropertyChangeListener wertschriftArtListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        // Changes are ignored while loading or while the main frame lacks focus. init calls
        // updateVisibility itself.
        if (evt.getNewValue() instanceof Double && !ApplicationContext.getInstance().isLoading() && ApplicationContext.getInstance().getMainFrame().isFocused()) {
          try {
            updateVisibility(evt.getNewValue());
            updateHeaders();
          } catch (KlNotAvailableException ex) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().setKurslisteUnavailable();
          }
        }
      }
    };
    // is called on change of Wertart
    PropertyChangeListener wertartListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        // Ignored while loading; init rebuilds for the stored Wertart itself.
        if (evt.getNewValue() instanceof Double && !ApplicationContext.getInstance().isLoading()) {
          try {
            reloadForType(evt.getNewValue());
          } catch (KlNotAvailableException ex) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().setKurslisteUnavailable();
          }
        }
      }
    };
    // is called on change of currency
    PropertyChangeListener waehrungListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() instanceof Double) {
          try {
            // Headers are updated before rates, so the currency short name in the headers follows
            // the new currency even if the rate lookup then fails.
            updateHeaders();
            updateExchangeRates();
          } catch (KlNotAvailableException ex) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().setKurslisteUnavailable();
          }
        }
      }
    };
    // is called on change of quantity
    PropertyChangeListener mengeListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        // Compares references, not equals(), so a new object with an equal value still triggers
        // onRowChanged.
        if (evt.getNewValue() != evt.getOldValue()) {
          onRowChanged();
        }
      }
    };

    PropertyChangeListener steuerwertProzentListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() != evt.getOldValue()) {
          onRowChanged();
        }
      }
    };

    PropertyChangeListener steuerwertTotalListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() != evt.getOldValue()) {
          onRowChanged();
        }
      }
    };


    // register change listeners
    ApplicationContext.getInstance().getData().addListener(kursListener, "child(WV0_BAusKursliste)");
    // Registered without a path, so clearFields runs on every data change. Its inEnableCheck guard
    // stops the re-entry caused by its own clear, commit and fireDataChanged.
    ApplicationContext.getInstance().getData().addListener(clearFieldsListener);
    ApplicationContext.getInstance().getData().addListener(wertschriftArtListener, "child(WV0_NWertschriftArt)");
    ApplicationContext.getInstance().getData().addListener(wertartListener, "child(WV0_NWertart)");
    ApplicationContext.getInstance().getData().addListener(waehrungListener, "child(WV0_NWaehrung)");
    ApplicationContext.getInstance().getData().addListener(mengeListener, "child(WV0_NMenge)");
    ApplicationContext.getInstance().getData().addListener(steuerwertProzentListener, "child(WV0_NSteuerwertProzent)");
    ApplicationContext.getInstance().getData().addListener(steuerwertTotalListener, "child(WV0_NSteuerwertTotal)");

    // add property change listener to table to update exchange rates on edit
    getTablePanel().getTable().addPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent event) {
          // Fires on every property change of the table. Rates are only refreshed while a current
          // row exists.
          if (ApplicationContext.getInstance().getCurrentRow() != null) {
            try {
              updateExchangeRates();
            } catch (KlNotAvailableException ex) {
              MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
              ApplicationContext.getInstance().setKurslisteUnavailable();
            }
          }
        }
      }
    );
  }

  /**
   * Empties the table rows for form type 2 and type 22.
   */
  private void onRowChanged() {
    // skip if in columnupdate
    if (inColumnUpdate) {
      // A re-entrant call resets the flag before returning, so a further nested call during the
      // same update would run the body.
      inColumnUpdate = false;
      return;
    }

    // start columnupdate
    inColumnUpdate = true;

    // get current wertschrift art
    int type = ApplicationContext.getInstance().getWertschriftArt();

    switch (ApplicationContext.getInstance().getFormType()) {
    case 2:
      if (type == 22) {
        // Only form type 2 with Wertschriftart 22 empties the table. All other cases just pass
        // through the flag handling.
        getTablePanel().getTableController().getSource().clear();
        getTablePanel().getTableController().getSource().setRowCount(0);
      }
      break;
    default:
      break;
    }

    inColumnUpdate = false;
  }

  /**
   * Updates the currency dependent column headers
   */
  private void updateHeaders() throws KlNotAvailableException {
    // get currency
    int waehrung = ApplicationContext.getInstance().getCurrencyId();
    // An unknown currency leaves shortName null, which is still passed to format.
    CodeEntry enUnit = ApplicationContext.getInstance().getKursliste().getAllCurrencies(null).getFromKey(waehrung);
    String shortName = null;
    if (enUnit != null) {
      shortName = ((CurrencyWExRate) enUnit.getValue()).getCurrency();
    }

    // set headers
    setColumnHeader("_Ertraege.ErtragProStkX",
      "<html>" + Resources.getInstance().format("_Ertraege.ErtragProStkX", new String[]{shortName}) + "</html>");
    setColumnHeader("_Ertraege.DividendeProStkX",
      "<html>" + Resources.getInstance().format("_Ertraege.DividendeProStkX", new String[]{shortName}) + "</html>");
    setColumnHeader("_Ertraege.Nennwert",
      "<html>" + Resources.getInstance().format("_Ertraege.Nennwert", new String[]{shortName}) + "</html>");
    repaint();
  }

  /**
   * Sets the header of the specified column
   * @param columnName The name of the column
   * @param header The header to set
   */
  private void setColumnHeader(String columnName, String header) {
    try {
      // If no column matches columnName, the lookup throws. The exception is swallowed and that
      // header stays as it is, since not every model has all three columns.
      int index = getTablePanel().getTable().getColumnModel().getColumnIndex(columnName);
      getTablePanel().getTable().getColumnModel().getColumn(index).setHeaderValue(header);
    } catch (Exception ignore) {
    }
  }

  /**
   * Updates the visibility of this instance's components.
   * @param newValue The new value of the instance type.
   */
  private void updateVisibility(Object newValue) throws KlNotAvailableException {
    // resolve type
    int type = ((Double) newValue).intValue();

    // types 24 and 25: empty and hide the table
    if (type == 24 || type == 25) {

      // restrict column behaviour
      getRateColumn().setBehavior(3);
      getPercentColumn().setBehavior(3);

      // empty data
      DataTable table = (DataTable) ApplicationContext.getInstance().getCurrentRow().getElement("WE0_TblErtraege");
      // Types 24 and 25 drop their income rows from the current row's data, not only from the
      // view. This needs a current row.
      table.clear();

      // disable tablepanel
      getTablePanel().setVisible(false);
      // The controller can be null here, in which case no change is fired.
      if (getTablePanel().getTableController() != null) {
        getTablePanel().getTableController().fireDataChanged();
      }

    } else {

      // reset behavior to defaults
      getRateColumn().resetBehavior();
      getPercentColumn().resetBehavior();

      // activate panels
      getTablePanel().setVisible(true);
      if (getTablePanel().getTableController() != null) {
        getTablePanel().getTableController().fireDataChanged();
      }
    }

    // The model is rebuilt for the current Wertart with the new Wertschriftart, even when the
    // table has just been hidden.
    buildModel(ApplicationContext.getInstance().getWertart(), type);
  }

  private void reloadForType(Object newValue) throws KlNotAvailableException {
    // resolve type
    int type = ((Double) newValue).intValue();

    // Callers pass the Wertart as buildModel's type and the Wertschriftart as its wertart, so
    // lastType tracks the Wertart. Here the new Wertart comes from the event.
    buildModel(type, ApplicationContext.getInstance().getWertschriftArt());
  }

  /**
   * Builds the model on specified wertschrifttyp.
   * @param type The new type of wertschrift to build
   */
  private void buildModel(int type, int wertart) throws KlNotAvailableException {
    // empty old values if the type changed
    if (lastType != type && getTablePanel().getTableController() != null) {
      // Rows are dropped only when the Wertart differs from the last build and a controller
      // exists. A rebuild for the same Wertart keeps the entered rows.
      getTablePanel().getTableController().getSource().clear();
    }

    // get columndefinition
    ColumnDefinition model = null;

    // choose column definition by form type
    if (ApplicationContext.getInstance().getFormType() == 3) {

      // get position type
      switch (type) {
      case 1:

        // build model
        model = createBondInterestModel();

        if (ApplicationContext.getInstance().isAusKursliste() || ApplicationContext.getInstance().getBoolean("child(WV0_BKlIup)")) {
          // add rate column to existing column definition
          model.getColumnKeys()[2] = "_Ertraege.ErtragProMindestnennwert";
          // Index 2 is the Zinssatz column of createBondInterestModel, and its key and header are
          // swapped in place. Reordering that key array would break this replacement.
          model.getColumnHeaders()[2] = "<html>" + Resources.getInstance().getString(model.getColumnKeys()[2]) + "</html>";
        }

        break;

      case 2:

        model = createBondCouponModel();
        break;

      default:
        break;
      }
    }

    // Form types 3, 2 and 5 each pick a model. Any other form type, or a Wertart without a case,
    // leaves model null.
    if (ApplicationContext.getInstance().getFormType() == 2) {

      // get position type
      switch (type) {

      case 1:

        // build model
        model = createStockRedemptionModel();
        break;

      case 2:

        model = createStockDividendModel();
        if (wertart == 2) {
          // add rate column to existing column definition
          model.getColumnKeys()[4] = "_Ertraege.DividendeProStkX";
          // Index 4 is the ErtragProStkX column of createStockDividendModel, which becomes
          // DividendeProStkX when wertart is 2. The header set here has no currency yet;
          // updateHeaders fills it in after the table model is set.
          model.getColumnHeaders()[4] = "<html>" + Resources.getInstance().getString(model.getColumnKeys()[4]) + "</html>";
        }
        break;

      default:
        break;
      }
    }

    if (ApplicationContext.getInstance().getFormType() == 5) {
      // DA1 have the same model regardless of the wertschrifttyp
      model = createStockDA1Model();
      if (wertart == 2) {
        // add rate column to existing column definition
        model.getColumnKeys()[4] = "_Ertraege.DividendeProStkX";
        // The same index-4 replacement, applied to the DA1 model.
        model.getColumnHeaders()[4] = "<html>" + Resources.getInstance().getString(model.getColumnKeys()[4]) + "</html>";
      }
    }


    // build model for table
    getTablePanel().setTableModel(new DataTableModel(model));

    // update column headers
    updateHeaders();

    // reset type
    lastType = type;
  }

  private ColumnDefinition createStockDividendModel() {
    // The width array needs one entry per key, nine here. Index 4 is replaced in buildModel.
    return new ColumnDefinition(
      "Aktie",
      IncomeRows.class,
      new String[]{"_Ertraege.Ex", "_Ertraege.Zahlbar", "_Ertraege.Stueckzahl",
                   (ApplicationContext.getInstance().getOptions().isWahldividendeAktie() ? "_Ertraege.GA_Wahldividende" : "_Ertraege.GA"), "_Ertraege.ErtragProStkX",
                   "_Ertraege.Kurs", "_Ertraege.VstMitOhne", "_Ertraege.ErtragMitVst", "_Ertraege.ErtragOhneVst"},
      new int[]{15, 15, 20, 20, 20, 10, 20, 20, 20},
      null);
  }

  private ColumnDefinition createStockRedemptionModel() {
    return new ColumnDefinition(
      "Aktie",
      RedemptionRows.class,
      new String[]{"_Ertraege.Faelligkeit", "_Ertraege.Nennwert", "_Ertraege.Ausschuettung", "_Ertraege.Kurs",
                   "_Ertraege.VstMitOhne", "_Ertraege.ErtragMitVst", "_Ertraege.ErtragOhneVst"},
      new int[]{15, 15, 20, 10, 20, 20, 20},
      null);
  }

  private ColumnDefinition createBondInterestModel() {
    // The width array needs one entry per key, seven here. Index 2 is replaced in buildModel.
    return new ColumnDefinition(
      "Obligation",
      BondInterestRows.class,
      new String[]{"_Ertraege.Zinstermin", "_Ertraege.Nennwert", "_Ertraege.Zinssatz", "_Ertraege.Kurs",
                   "_Ertraege.VstMitOhne", "_Ertraege.ErtragMitVst", "_Ertraege.ErtragOhneVst"},
      new int[]{15, 15, 20, 10, 20, 20, 20},
      null);
  }

  private ColumnDefinition createBondCouponModel() {
    return new ColumnDefinition(
      "Obligation",
      InterestRows.class,
      new String[]{"_Ertraege.Zinstermin", "_Ertraege.Stueckzahl", "_Ertraege.ErtragProStkX",
                   "_Ertraege.Kurs", "_Ertraege.VstMitOhne", "_Ertraege.ErtragMitVst", "_Ertraege.ErtragOhneVst"},
      new int[]{15, 15, 20, 15, 20, 20, 20},
      null);
  }

  private ColumnDefinition createStockDA1Model() {
    // The width array needs one entry per key, ten here. Index 4 is replaced in buildModel.
    return new ColumnDefinition(
      "AktieDA1",
      ForeignIncomeRows.class,
      new String[]{"_Ertraege.Ex", "_Ertraege.Zahlbar", "_Ertraege.Stueckzahl",
                   (ApplicationContext.getInstance().getOptions().isWahldividendeDA1() ? "_Ertraege.GA_Wahldividende" : "_Ertraege.GA"), "_Ertraege.ErtragProStkX",
                   "_Ertraege.Kurs", "_Ertraege.TotalCHF", "_Ertraege.PauschSteuerProzent", "_Ertraege.PauschSteuerCHF", "_Ertraege.RueckbehaltUSA"},
      new int[]{15, 15, 20, 20, 20, 10, 25, 50, 50, 20},
      null);
  }

  //////////////////////////////////////////////
  // PositionPanelView Implementation
  //////////////////////////////////////////////

  /**
   * Returns the content panel
   * @return FormPanel
   */
  @Override
  public FormPanel getContentPanel() {
    // This panel is its own content panel, and setContentPanel ignores its argument.
    return this;
  }

  /**
   * Sets the content panel
   * @param panel BasePanel
   */
  @Override
  public void setContentPanel(BasePanel panel) {
  }

  /**
   * Clears invalid values
   */
  @Override
  public void clearFields() {
    // prevent recursive calls
    if (inEnableCheck) {
      return;
    }
    inEnableCheck = true;

    // ensure table is enabled by default
    getTablePanel().getTable().setEnabled(true);

    // type 10: clear and disable the table depending on emission and maturity date
    if (ApplicationContext.getInstance().getWertschriftArt() == 10
        && ProductInfo.isWithinDeadline(
            DateUtil.toDate(ApplicationContext.getInstance().getData().getValue("child(WV0_DtEmission)")),
            DateUtil.toDate(ApplicationContext.getInstance().getData().getValue("child(WV0_DtFaelligkeit)")))) {
      // empty data
      getTablePanel().getTableController().getSource().clear();
      // The commit follows the clear so the emptied source is kept. The table is disabled only in
      // this case and is enabled again on the next call.
      getTablePanel().getTableController().getSource().commit();
      getTablePanel().getTable().setEnabled(false);
    }

    // ensure data in table is refreshed
    getTablePanel().getTableController().fireDataChanged();

    inEnableCheck = false;
  }

  /**
   * Update exchange rates of Ertragevalutakurskl
   */
  public void updateExchangeRates() throws KlNotAvailableException {
    // prevent recurive calls
    if (inExchangeRefresh) {
      return;
    }

    // skip processing when a Steuerauszug is set
    DataElement boermUesichMeldung = (DataValue) ApplicationContext.getInstance().getData().getElement("child(WV0_BESteuerAuszug)");
    // Checked before the flag is set; the finally below clears it after every later return.
    if (boermUesichMeldung != null && boermUesichMeldung.isTrue()) {
      return;
    }

    inExchangeRefresh = true;
    try {

    // get values from model
    DataTable ertraege = (DataTable) ApplicationContext.getInstance().getData().getElement("child(WE0_TblErtraege)");
    DataValue currency = (DataValue) ApplicationContext.getInstance().getData().getElement("child(WV0_NWaehrung)");
    String assetName = null;
    if (currency != null && currency.getObjectValue() != null) {
      // The numeric currency value is truncated to int for the lookup. An unknown currency ends
      // the refresh without touching any rows.
      CurrencyWExRate asset = ApplicationContext.getInstance().getKursliste().getCurrencyById((int) currency.getNumericValue());
      if (asset == null) {
        return;
      }
      assetName = asset.getCurrency();
    } else {
      return;
    }

    // process rows
    if (ertraege != null && assetName != null) {
      Iterator it = ertraege.rowIterator();
      while (it.hasNext()) {

        DataRow row = (DataRow) it.next();
        DateValue exchangeDate = row.getDate("WE0_DtErtragDatum");
        if (exchangeDate != null) {
          // Rows without a payment date keep their rate. Each dated row gets the Kursliste rate
          // for the currency on its own date.
          double value = ApplicationContext.getInstance().getKursliste().getExchangeRateValueBy(assetName, exchangeDate);
          // set value into column
          DataValue kurs = (DataValue) row.getElement("WE0_NWaehrungKursKursliste");
          // Setting the value can fire change events that lead back here; the flag makes those
          // calls return at once.
          kurs.setValue(new Double(value));
        }
      }
    }

    } finally {
      inExchangeRefresh = false;
    }
  }

  /**
   * Apply changes to the data
   */
  @Override
  public void applyChanges() {
    // ensure table stops editing
    if (getTablePanel().getTable().isEditing()) {
      getTablePanel().getTable().stopEditing();
    }
  }

  /**
   * Checks if data is valid
   *
   * @return boolean
   */
  public boolean isInputValid() {
    // ensure table stops editing
    if (getTablePanel().getTable().isEditing()) {
      // While a cell is being edited, the result depends on whether the edit can be committed.
      // Otherwise the input counts as valid.
      return getTablePanel().getTable().tryStopEditing();
    }
    return true;
  }

  /**
   * Returns the first row validation error
   *
   * @return HelpTopic
   */
  @Override
  public HelpTopic getModel2() {

    // get data model
    DataTableModel dtm = (DataTableModel) getTablePanel().getTable().getModel();

    // query rows
    for (int i = 0; i < dtm.getRowCount(); i++) {

      // get validation error from row
      HelpTopic.ValidationError validationError = dtm.getRow(i).validateRow(i);

      // if error occured: return and select cell
      if (validationError != null) {
        // The first invalid row in table order wins. null means every row validated or the table
        // is empty.
        return new HelpTopic(getTablePanel().getTable(), validationError);
      }
    }

    // no error found
    return null;
  }

  /**
   * Refresh the data
   */
  @Override
  public void refresh() {
    try {
      loadData();
    } catch (KlNotAvailableException ex) {
      MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
      ApplicationContext.getInstance().setKurslisteUnavailable();
    }
  }

  /**
   * Resets the column behaviour
   */
  @Override
  public void reset() {
    // dont reset when changing position
    if (ApplicationContext.getInstance().isChangingPosition()) {
      // While the position changes, column behaviors are left as they are.
      return;
    }

    if (ApplicationContext.getInstance().isAusKursliste()) {
      // Positions from the Kursliste get behavior 2 on the rate and percent columns; all others
      // get default behaviors.
      getRateColumn().setBehavior(2);
      getPercentColumn().setBehavior(2);
    } else {
      getRateColumn().resetBehavior();
      getPercentColumn().resetBehavior();
    }

    getTablePanel().getTableController().fireDataChanged();
  }

  /**
   * Reloads all data
   */
  @Override
  protected void reloadAll() {
    // load data
    try {
      // Unlike refresh, this also updates the headers. A missing Kursliste is reported and marked
      // unavailable instead of being thrown.
      loadData();

      // update headers of table
      updateHeaders();
    } catch (KlNotAvailableException ex) {
      MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
      ApplicationContext.getInstance().setKurslisteUnavailable();
    }
  }

  /**
   * Return the greater value of specified arguments
   * @param a int
   * @param b int
   * @return int
   */
  private int max(int a, int b) {
    return (a > b) ? a : b;
  }
}
