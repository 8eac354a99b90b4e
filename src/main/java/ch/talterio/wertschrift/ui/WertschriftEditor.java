/*
 * Drives a TaxValueView form from the shared record model held by ApplicationContext, so that the
 * form's editability and labels follow the current action, customer type, currency, valuation type
 * and due date. The constructor runs initialize, which installs combo models, seeds currency and
 * valuation defaults, binds widgets to model paths such as child(WV0_NWaehrung), registers model
 * listeners and attaches the help model. The listeners send later model changes to applyCurrency,
 * applyWertart, updateKursKursliste and updateKursErtrag, and any model change reruns
 * refreshBehaviors, which recomputes every field behavior from scratch. Currency rows and exchange
 * rates come from the Kursliste, and the rates are written back into model fields. Kursliste calls
 * can throw KlNotAvailableException; listener callbacks and refresh catch it, show an error box
 * and call handleKurslisteUnavailable.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.common.ApplicationContext;
import ch.talterio.jastine.model.BooleanModel;
import ch.talterio.jastine.model.ValueModel;
import ch.talterio.jastine.model.ValueTable;
import ch.talterio.jastine.swing.TooltipController;
import ch.talterio.jfw.gui.AmountField;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.jfw.gui.HintManager;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.ParentWindow;
import ch.talterio.wertschrift.rules.VermoegenArtHelper;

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
 * The panel displaying the quotations, taking care about displays
 * and behaviors according to the settings.
 */
public class WertschriftEditor implements PositionPanelView {

  /**
   * The driven view; every helper reads and writes its widgets through this field. The constructor
   * assigns it before initialize, and the anonymous listeners read it on each call, so a panel
   * swapped in through setContentPanel is the one they act on afterwards.
   */
  TaxValueView form = null;
  HashMap<?, ?> cache = null;

  /**
   * May be null; initCurrency attaches the window-opened warning listener only when it is set.
   */
  private ParentWindow parentWindow;

  // set once the unknown currency warning has been scheduled
  private boolean validationScheduled = false;

  /**
   * Both fields are stored before initialize because every setup step dereferences form and
   * initCurrency consults parentWindow. A Kursliste failure during setup is not caught here and
   * reaches the caller as KlNotAvailableException.
   */
  public WertschriftEditor(TaxValueView value, ParentWindow parent) throws KlNotAvailableException {
    form = value;
    parentWindow = parent;

    this.initialize();
  }

  @Override
  public FormPanel getContentPanel() {
    // The cast requires the view to also be a FormPanel; any other type makes this call throw
    // ClassCastException.
    return (FormPanel) form;
  }

  @Override
  public void setContentPanel(ch.talterio.jfw.widgets.BasePanel panel) {
    // A panel that is not a TaxValueView throws ClassCastException here and leaves the old view in
    // place.
    this.form = (TaxValueView) panel;
  }

  /**
   * initalization of the view
   */
  private void initialize() throws KlNotAvailableException {

    // Combo models go in first, so the currency and valuation combos hold their value tables
    // before later steps bind them to model paths and select values.
    this.initFormModels();

    // set the initial currency
    if (ApplicationContext.getInstance().isEntryMode()
        && !ApplicationContext.getInstance().isReadOnly()
        && !ApplicationContext.getInstance().isLoading()) {
      // Only an editable record in entry mode that is not being loaded gets its currency and
      // valuation type seeded, so loading a stored record does not overwrite its values with
      // defaults.
      this.initCurrency();
    }

    // apply the defaults of the current action
    this.applyAktionDefaults();

    // Binding comes after the defaults so the widgets show the values just written; bindFields
    // also fetches the Kursliste rate and applies the current valuation type.
    this.bindFields();

    // Listeners are registered only after the setup writes above, so those writes never reach the
    // callbacks below.
    this.registerListeners();

    this.bindHelpContext();

    // Called last so the view starts from its reset state once everything is bound.
    this.reset();

    // Runs last because it needs the action button that the view already holds.
    setupTooltip();
  }

  /**
   * Register the listeners for the behavior build-up
   */
  private void registerListeners() {
    // Kursliste listener
    PropertyChangeListener kursListeListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        // Only a Double new value reacts; a null or any other type is ignored.
        if (e.getNewValue() instanceof Double) {
          reset();
        }
      }
    };

    // Bezeichnung listener
    PropertyChangeListener bezeichnungListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        // Clears WV0_CBezeichnungFormular and reapplies the action defaults when
        // WV0_NWertschriftArt gets a Double value. PropertyChangeListener cannot throw checked
        // exceptions, so a Kursliste failure is turned into an error box and a
        // handleKurslisteUnavailable call.
        if (e.getNewValue() instanceof Double) {
          try {
            ApplicationContext.getInstance().getModel().setValue("child(WV0_CBezeichnungFormular)", "");
            applyAktionDefaults();
          } catch (KlNotAvailableException ex) {
            ch.talterio.jfw.MessageBox.showError(
                "_Kursliste",
                "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().handleKurslisteUnavailable();
          }
        }
      }
    };

    // Waehrung listener
    PropertyChangeListener waehrungListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        if (e.getNewValue() instanceof Double) {
          try {
            // The currency id arrives as a Double and is truncated with intValue. Labels and
            // WV0_NWaehrungFaktor are updated first, then the Kursliste rate; if the rate lookup
            // throws, the labels already show the new currency.
            applyCurrency(((Double) e.getNewValue()).intValue());
            updateKursKursliste();
          } catch(KlNotAvailableException ex) {
            ch.talterio.jfw.MessageBox.showError(
                "_Kursliste",
                "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().handleKurslisteUnavailable();
          }
        }
      }
    };
    // Wertart listener
    PropertyChangeListener wertartListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        if (e.getNewValue() instanceof Double) {
          try {
            // The Double is passed whole; applyWertart truncates it when it looks up the
            // WertschriftWertart row.
            applyWertart((Double) e.getNewValue());
          } catch (KlNotAvailableException ex) {
            ch.talterio.jfw.MessageBox.showError(
                "_Kursliste",
                "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().handleKurslisteUnavailable();
          }
        }
      }
    };

    // Refresh listener
    PropertyChangeListener refreshListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        // No type filter: any change in the model recomputes all field behaviors.
        try {
          refreshBehaviors();
        } catch (KlNotAvailableException ex) {
          ch.talterio.jfw.MessageBox.showError(
              "_Kursliste",
              "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }
      }
    };

    // ErtragKurs listener
    PropertyChangeListener ertragKursListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        // Unlike the currency listener, this one also reacts to null values, so clearing a date
        // recomputes the income rate and can clear it.
        try {
          updateKursErtrag();
        } catch (KlNotAvailableException ex) {
          ch.talterio.jfw.MessageBox.showError(
              "_Kursliste",
              "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }
      }

    };

    // The income-rate listener watches all five inputs updateKursErtrag reads (security type, the
    // three dates and the currency). A currency change therefore reaches both this listener and
    // the currency listener. The refresh listener is added with addChangeListener for the whole
    // model, the others per child path.
    ApplicationContext.getInstance().getModel().addChildListener(ertragKursListener, "child(WV0_NWertschriftArt)");
    ApplicationContext.getInstance().getModel().addChildListener(ertragKursListener, "child(WV0_DtFaelligkeit)");
    ApplicationContext.getInstance().getModel().addChildListener(ertragKursListener, "child(WV0_DtEmission)");
    ApplicationContext.getInstance().getModel().addChildListener(ertragKursListener, "child(WV0_DtZinstermin)");
    ApplicationContext.getInstance().getModel().addChildListener(ertragKursListener, "child(WV0_NWaehrung)");

    // modes refresh listener
    ApplicationContext.getInstance().getModel().addChangeListener(refreshListener);

    // register the kurslist listener
    ApplicationContext.getInstance().getModel().addChildListener(kursListeListener, "child(WV0_BAusKursliste)");

    // register the paper type listener
    ApplicationContext.getInstance().getModel().addChildListener(bezeichnungListener, "child(WV0_NWertschriftArt)");

    // register the currency listener
    ApplicationContext.getInstance().getModel().addChildListener(waehrungListener, "child(WV0_NWaehrung)");

    // register the valuation type listener
    ApplicationContext.getInstance().getModel().addChildListener(wertartListener, "child(WV0_NWertart)");
  }

  /**
   * Applies a default valuation type.
   *
   * @param wertart
   */
  private void applyWertartDefault(int wertart) {
    // The cast assumes the model returns a Double or null for this path.
    Double value = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWertart)");
    if (ApplicationContext.getInstance().isNew() && value == null) {
      // For a new record the default only fills an empty WV0_NWertart, so a value the user already
      // chose stays.
      ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWertart)", new Integer(wertart), true);
    }

    // Always set the default valuation mode
    if (ApplicationContext.getInstance().isEntryMode()
        && !ApplicationContext.getInstance().isNew()
        && !ApplicationContext.getInstance().isReadOnly()) {
      // For an existing, editable record in entry mode the default overwrites what is stored;
      // applyWertartDefault(1) turns a stored 2 into 1.
      ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWertart)", new Integer(wertart), true);
    }

    if (ApplicationContext.getInstance().isEntryMode()
        && !ApplicationContext.getInstance().isReadOnly()
        && wertart == 1) {
      // Valuation type 1 also sets WV0_NSteuerwertProzent to 100 and marks it as a default,
      // whether or not the record is new.
      ApplicationContext.getInstance().getModel().updateValue("child(WV0_NSteuerwertProzent)", new Double(100), true);
      ((ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NSteuerwertProzent)")).markAsDefault();
    }
  }

  /**
   * Applys default values matching the current process action
   */
  private void applyAktionDefaults() throws KlNotAvailableException {

    // Action codes without a case fall to default and change nothing. Several codes share the same
    // outcome, for example 1 to 4 and 12 all request valuation type 2.
    switch (ApplicationContext.getInstance().getAktion()) {
      case 1:
      case 2:
      case 3:
      case 4:
        applyWertartDefault(2);
        break;
      case 5: {
        // For action 5 a due date that is set and already due skips the default, leaving the
        // valuation type as stored; otherwise type 1 is applied.
        ch.talterio.jastine.model.FieldModel dtFaelligkeitEd = (ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtFaelligkeit)");
        if (dtFaelligkeitEd != null && dtFaelligkeitEd.getDate() != null
            && ch.talterio.common.ProductInfo.isDue(dtFaelligkeitEd.getDate().getTime())) {
          break;
        }
        applyWertartDefault(1);
        break;
      }
      case 7:
      case 9:
      case 13:
      case 14:
        applyWertartDefault(1);
        break;
      case 8:
        applyWertartDefault(1);
        break;
      case 10:
        applyWertartDefault(1);
        // applyCurrency only updates the labels and WV0_NWaehrungFaktor for the CHF id; it does
        // not write WV0_NWaehrung itself.
        applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
        break;
      case 12:
        applyWertartDefault(2);
        break;
      case 16:
        // Action 16 copies WV0_CBezeichnungFormular into WV0_CKontoNr only when the setting is on,
        // WV0_BAusDialog in the dialog model is unchecked and the account number has no text yet,
        // so an account number with text is kept.
        if (ApplicationContext.getInstance().getSettings().isKontoNrFromBezeichnung() &&
            !((BooleanModel) ch.talterio.wertschrift.WertschriftModels.getModel(999, true, ApplicationContext.getInstance().getFormContext()).getField("WV0_BAusDialog")).isChecked()
            && !ch.talterio.jfw.tools.StringTools.hasText((String) ApplicationContext.getInstance().getModel().getValue("child(WV0_CKontoNr)"))) {
          ApplicationContext.getInstance().getModel().setValue("child(WV0_CKontoNr)", ((ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_CBezeichnungFormular)")).getString());
        }
        break;
      case 17:
      case 18:
      case 20:
      case 23:
        if (ApplicationContext.getInstance().isEntryMode()) {
          // Actions 17, 18, 20 and 23 force CHF only in entry mode; action 21 below forces it in
          // every mode.
          ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
        }
        break;
      case 21:
        ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
        break;
      case 22:
        applyWertartDefault(1);
      break;
      default:
        break;
    }
  }

  /**
   * updates the behaviors according to the current modes
   * and application
   */
  private void refreshBehaviors() throws KlNotAvailableException {
    // Recomputes every behavior from the current state each time it runs; the later blocks
    // override the earlier ones, and applyReadOnlyRules at the end can only raise values.
    boolean readOnly;
    boolean isNew;
    // The currency is read once at the start; the WV0_NWertart writes further down do not change
    // it.
    Double currency = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
    Double nominalwert = null;

    readOnly = ApplicationContext.getInstance().isReadOnly();
    isNew = ApplicationContext.getInstance().isNew();

    // The default title; actions 16 and 19 replace it with the Guthaben title further down.
    form.setStichtagTitle(ch.talterio.jfw.Texts.getInstance().format("_Wertschrift.SteuerwertPer",
          new String[] { ch.talterio.common.ProductInfo.getStichtag() }));

    // set the default behaviors
    form.getBuchwertSteuerwertField().setDefaultBehavior(1);
    form.getWaehrungKursField().setDefaultBehavior(2);
    form.getSteuerwertTotalField().setDefaultBehavior(2);
    form.getSteuerwertEinheitField().setDefaultBehavior(0);
    form.getWertartCombo().setDefaultBehavior(0);

    AmountField field = new AmountField(form.getSteuerwertTotalLabel().getText());
    field.setLabelFor(form.getSteuerwertTotalField());

    // reset to the default behaviors
    form.getWaehrungCombo().resetBehavior();
    form.getWaehrungKursField().resetBehavior();
    form.getSteuerwertTotalField().resetBehavior();
    form.getSteuerwertFremdwaehrungField().resetBehavior();
    form.getMengeField().resetBehavior();
    form.getSteuerwertEinheitField().resetBehavior();
    form.getNominalwertField().resetBehavior();
    form.getWertartCombo().resetBehavior();
    form.getSteuerwertEinheitField().resetBehavior();
    form.getWaehrungLabel().resetBehavior();
    form.getActionButton().resetBehavior();

    // check if a due date is set and due
    int dueDate = 0;
    // dueDate is 1 only when WV0_DtFaelligkeit holds a date that isDue reports as due; everything
    // below uses it as a flag.
    ch.talterio.jastine.model.FieldModel dtFaelligkeitEd = (ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtFaelligkeit)");
    if (dtFaelligkeitEd != null && dtFaelligkeitEd.getDate() != null
        && ch.talterio.common.ProductInfo.isDue(dtFaelligkeitEd.getDate().getTime())) {
      dueDate = 1;
    }

    int aktion = ApplicationContext.getInstance().getAktion();
    // Actions 16, 20 and 22 count as buyback.
    boolean buyback = aktion == 16 || aktion == 20 || aktion == 22;

    // The action button gets a new FormAction bound to the current form on every pass.
    form.getActionButton().setAction(ch.talterio.jfw.action.ActionFactory.create(ch.talterio.wertschrift.action.FormAction.class, new Object[]{form}));
    // The button gets behavior 0 only for a new record that is neither buyback nor due; for
    // example a new record under action 16 falls back to default behavior 2.
    if (isNew && !buyback && dueDate == 0) {
      form.getActionButton().setBehavior(0);
    } else {
      form.getActionButton().setDefaultBehavior(2);
    }

    Double vermoegenArtEd = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NVermoegenArt)");
    boolean inlandWithRuling = false;
    // Configuration variant 2 treats the record as having a Buchwert whatever WV0_NVermoegenArt
    // holds.
    if (ch.talterio.jastine.JastineRuntime.getInstance().getConfiguration().getVariant() == 2) {
      inlandWithRuling = true;
    }

    // BuchwertSteuerwert is 0 only with a Buchwert (or variant 2), an action other than 18, 21 and
    // 23, and no due date; a due record with a Buchwert under action 5 gets 4.
    if (((vermoegenArtEd != null && VermoegenArtHelper.hasBuchwert(vermoegenArtEd.intValue())) || inlandWithRuling)
       && aktion != 18 && aktion != 21 && aktion != 23) {
      if (dueDate == 0) {
        form.getBuchwertSteuerwertField().setBehavior(0);
      } else {
        form.getBuchwertSteuerwertField().setBehavior(4);
      }
    } else {
      form.getBuchwertSteuerwertField().setBehavior(4);
    }

    // Without a nominal value the field gets 4 and its label loses its unit; with one, the field
    // gets 1 and the unit comes from WV0_NWaehrungOriginal.
    nominalwert = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NNominalWert)");
    if (nominalwert == null) {
      form.getNominalwertLabel().setUnit(null);
      form.getNominalwertField().setBehavior(4);
    } else {
      Double coupondCurrency = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrungOriginal)");
      if (coupondCurrency != null) {
        // The unit shown is the currency code of the original currency's row in the Kursliste
        // currency table.
        CurrencyWExRate currencyEx = (CurrencyWExRate) ApplicationContext.getInstance().getKursliste().getAllCurrencies(null).getFromKey(coupondCurrency.intValue()).getObject();
        form.getNominalwertLabel().setUnit(currencyEx.getCurrency());
      } else {
        form.getNominalwertLabel().setUnit(null);
      }

      form.getNominalwertField().setBehavior(1);
    }

    form.getAuslandField().resetBehavior();

    // Sets the total label for each customer type and locks the unit and foreign-currency fields
    // of due records. Case 2 locks only when the valuation type is also 1.
    switch (ApplicationContext.getInstance().getCustomerType()) {
      case 2:
        if (ApplicationContext.getInstance().getWertart() == 1 && dueDate != 0) {
          form.getSteuerwertEinheitField().setBehavior(2);
          form.getSteuerwertFremdwaehrungField().setBehavior(2);
        }
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 3:
        if (dueDate != 0) {
          form.getSteuerwertEinheitField().setBehavior(2);
          form.getSteuerwertFremdwaehrungField().setBehavior(1);
        }
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 4:
        if (dueDate != 0) {
          form.getSteuerwertFremdwaehrungField().setBehavior(2);
        }
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 5:
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotal");
        break;
      case 6:
        // Customer type 6 with a due date also sets the currency combo and quantity to 0, then
        // falls through to default for the label.
        if (dueDate != 0) {
          form.getWaehrungCombo().setBehavior(0);
          form.getMengeField().setBehavior(0);
          form.getSteuerwertFremdwaehrungField().setBehavior(2);
          form.getSteuerwertEinheitField().setBehavior(2);
        }
        // fall through
      default:
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotal");
        break;
    }

    // Action-specific overrides applied on top of the customer-type settings.
    switch (ApplicationContext.getInstance().getAktion()) {
      case 10:
        // Action 10 locks both value fields when the record is editable and the emission date lies
        // after the valuation date; an emission date on or before that date leaves them as set.
        // The currency combo gets 1 either way.
        ch.talterio.jastine.model.FieldModel emissionDate = (ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtEmission)");
        boolean lock = false;
        if (!readOnly && emissionDate != null && emissionDate.getDate() != null) {
          ch.talterio.jfw.util.date.DateValue date = new ch.talterio.jfw.util.date.DateValue();
          date.setTime(emissionDate.getDate().getTime());

          lock = ApplicationContext.getInstance().getSettings().getBewertungsDatum().before(date);
        }
        if (lock) {
          form.getSteuerwertEinheitField().setBehavior(2);
          form.getSteuerwertFremdwaehrungField().setBehavior(2);
        }
        form.getWaehrungCombo().setBehavior(1);
        break;
      case 16:
        // Action 16 switches to the Guthaben title and total label unless the simplified mode is
        // on.
        if (!ApplicationContext.getInstance().isSimplified()) {
          form.setStichtagTitle(ch.talterio.jfw.Texts.getInstance().format("_Wertschrift.GuthabenPer",
            new String[] { ch.talterio.common.ProductInfo.getStichtag() }));
          form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotalGuthaben");
        }
        if (ApplicationContext.getInstance().getCustomerType() == 6) {
          form.getSteuerwertEinheitField().setBehavior(2);
          form.getMengeField().setBehavior(2);
        }
        // With a restricted source and source type 8 the BuchwertSteuerwert field gets 4,
        // overriding the value chosen above.
        if (ApplicationContext.getInstance().getSettings().isSourceRestricted() && ApplicationContext.getInstance().getSourceType() == 8) {
          form.getBuchwertSteuerwertField().setBehavior(4);
        }
        break;
      case 18:
      case 23:
        form.getSteuerwertFremdwaehrungField().setBehavior(4);
        form.getWaehrungLabel().setBehavior(4);
        break;
      case 19:
        form.setStichtagTitle(ch.talterio.jfw.Texts.getInstance().format("_Wertschrift.GuthabenPer",
          new String[] { ch.talterio.common.ProductInfo.getStichtag() }));
        form.getSteuerwertTotalLabel().setText("_Wertschrift.SteuerwertTotalGuthaben");
        break;
      case 20:
        form.getSteuerwertEinheitField().setBehavior(2);
        form.getMengeField().setBehavior(2);
        break;
      case 21:
        form.getWaehrungCombo().setBehavior(1);
        form.getSteuerwertFremdwaehrungField().setBehavior(4);
        break;
      default:
        break;
    }

    // The rate field is adjusted only when a currency is set; with none it keeps the reset
    // baseline.
    if (currency != null) {
      CurrencyWExRate currencyEx = (CurrencyWExRate) ApplicationContext.getInstance().getKursliste().getAllCurrencies(null).getFromKey(currency.intValue()).getObject();
      if (currencyEx.getId().intValue() != CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
        // For source type 8 this due-date choice is skipped, so the rate field keeps the baseline
        // unless the block below changes it.
        if (ApplicationContext.getInstance().getSourceType() != 8) {
          // The rate is locked at 2 for a valuation type 1 record whose due date has passed, and
          // editable otherwise; this repeats the dueDate test on the same model node.
          if (ApplicationContext.getInstance().getWertart() == 1 && dtFaelligkeitEd != null && dtFaelligkeitEd.getDate() != null
              && ch.talterio.common.ProductInfo.isDue(dtFaelligkeitEd.getDate().getTime())) {
            form.getWaehrungKursField().setBehavior(2);
          } else {
            form.getWaehrungKursField().setBehavior(0);
          }
        }

        // Outside simplified mode customer type 4 makes the rate editable (except under action
        // 21), even for due records; under actions 18 and 23 it also sets a default of 2 and sets
        // the foreign value to 4 and Ausland to 2.
        if (!ApplicationContext.getInstance().isSimplified()) {
          if (ApplicationContext.getInstance().getCustomerType() == 4) {
            if (ApplicationContext.getInstance().getAktion() != 21) {
              form.getWaehrungKursField().setBehavior(0);
              switch (ApplicationContext.getInstance().getAktion()) {
                case 18:
                case 23:
                  form.getWaehrungKursField().setDefaultBehavior(2);
                  form.getSteuerwertFremdwaehrungField().setBehavior(4);
                  form.getAuslandField().setBehavior(2);
                  break;
                default:
                  break;
              }
            }
          } else {
            // Other customer types get 0, or 1 when the record is read-only.
            int behavior = 0;
            if (readOnly) {
              behavior = 1;
            }
            form.getWaehrungKursField().setBehavior(behavior);
          }
        }
      } else {
        // A CHF currency puts the rate field back to its default of 2.
        form.getWaehrungKursField().resetBehavior();
      }
    }

    // A currency combo that ended up at 2 forces the rate field to 2, whatever the blocks above
    // chose.
    if (form.getWaehrungCombo().getBehavior() == 2) {
      form.getWaehrungKursField().setBehavior(2);
    }

    // Read-only raises these four fields to at least 1 through max; a 0 becomes 1, while a 2 or 4
    // is kept.
    if (readOnly) {
      form.getSteuerwertFremdwaehrungField().setBehavior(max(form.getSteuerwertFremdwaehrungField().getBehavior(), 1));
      form.getSteuerwertEinheitField().setBehavior(max(form.getSteuerwertEinheitField().getBehavior(), 1));
      form.getWaehrungCombo().setBehavior(max(form.getWaehrungCombo().getBehavior(), 1));
      form.getWertartCombo().setBehavior(max(form.getWertartCombo().getBehavior(), 1));
    }

    // In editable records actions 5, 7 and 10 force valuation type 1 and lock its combo, and
    // action 12 forces 2. The model is written only when the value differs.
    if (!readOnly) {
      switch (ApplicationContext.getInstance().getAktion()) {
        case 5:
        case 7:
        case 10:
          if (ApplicationContext.getInstance().getWertart() != 1) {
            ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWertart)", new Integer(1), true);
          }
          form.getWertartCombo().setBehavior(2);
          break;
        case 12:
          if (ApplicationContext.getInstance().getWertart() != 2) {
            ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWertart)", new Integer(2), true);
          }
          form.getWertartCombo().setBehavior(2);
          break;
        default:
          break;
      }
    }

    // Decides the SteuerwertTotal behavior. For customer types 2, 3 and 5 CHF gives 2; a foreign
    // currency gives 1 when read-only or due and 0 otherwise.
    switch (ApplicationContext.getInstance().getCustomerType()) {
      case 2:
      case 3:
      case 5:
        if (readOnly) {
          if (currency != null &&
            currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {

            form.getSteuerwertTotalField().setBehavior(2);
          } else {
            form.getSteuerwertTotalField().setBehavior(1);
          }
        } else {
          if (currency != null &&
            currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {

            form.getSteuerwertTotalField().setBehavior(2);
          } else {
            if (dueDate != 0) {
              form.getSteuerwertTotalField().setBehavior(1);
            } else {
              form.getSteuerwertTotalField().setBehavior(0);
            }
          }
        }
        break;
      case 4:

        // Action 18 gets 4 here and again in the inner switch.
        if (ApplicationContext.getInstance().getAktion() == 18) {
          form.getSteuerwertTotalField().setBehavior(4);
        }

        switch (ApplicationContext.getInstance().getAktion()) {
          case 15:
          case 16:
          case 17:
          case 19:
            // For actions 15, 16, 17 and 19 with source type 8 and no due date, the limit decides.
            if (ApplicationContext.getInstance().getSourceType() == 8
                && dueDate == 0) {
              // A limit of 0 gives 0, or 2 for CHF. Otherwise the total is editable only above the
              // limit: with a limit of 5000 a total of 7000 gives 0, and 3000 or an empty total
              // gives 4.
              double maxLimit = ApplicationContext.getInstance().getSettings().getMaxLimit();
              if (maxLimit == 0) {
                int behavior = 0;
                if (currency != null &&
                    currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {
                  // currency is CHF
                  behavior = 2;
                }
                form.getSteuerwertTotalField().setBehavior(behavior);
              } else {
                Object sum = form.getSteuerwertTotalField().getBoundModel().getValue(
                    "child(WV0_NSteuerwertTotal)");
                if (sum != null && (Double) sum > maxLimit) {
                  form.getSteuerwertTotalField().setBehavior(0);
                } else {
                  form.getSteuerwertTotalField().setBehavior(4);
                }
              }
            } else if (currency == null ||
                currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID
                || dueDate != 0) {

              // Without source type 8 (or when due), a missing currency, CHF or a due date gives 2
              // and a foreign currency gives 0.
              form.getSteuerwertTotalField().setBehavior(2);
            } else {
              // currency is foreign
              form.getSteuerwertTotalField().setBehavior(0);
            }
            break;
          case 18:
          case 23:
            form.getSteuerwertTotalField().setBehavior(4);
            break;
          case 21:
            form.getSteuerwertTotalField().setBehavior(2);
            break;
          default:
            break;
        }
        break;
      // Customer type 6 uses the same rule: no currency, CHF or due gives 2, and foreign gives 0.
      case 6:
        if (currency == null ||
            currency.intValue() == CurrencyWExRate.CURRENCY_SWITZERLAND_ID
            || dueDate != 0) {

          form.getSteuerwertTotalField().setBehavior(2);
        } else {
          // currency is foreign
          form.getSteuerwertTotalField().setBehavior(0);
        }
        break;
      default:
        break;
    }

    // These run after all the blocks above, and the restricted rules run last, so the restrictions
    // can raise any behavior chosen earlier.
    updateVermoegenBehavior();
    updateMitarbeiterBehavior();

    applyReadOnlyRules();
  }

  /**
   * Applys the read only rules by raising the field behaviors
   * to at least read only.
   */
  private void applyReadOnlyRules() {
    // Without restriction nothing changes.
    if (!ApplicationContext.getInstance().isRestricted()) {
      return;
    }
    // Each field is raised to at least 1 and never lowered; the Mitarbeiter checkbox is raised to
    // at least 2.
    form.getAufwendungenField().setBehavior(max(form.getAufwendungenField().getBehavior(), 1));
    form.getWaehrungKursField().setBehavior(max(form.getWaehrungKursField().getBehavior(), 1));
    form.getAblaufSperrField().setBehavior(max(form.getAblaufSperrField().getBehavior(), 1));
    form.getMitarbeiterTitelCheckBox().setBehavior(max(form.getMitarbeiterTitelCheckBox().getBehavior(), 2));
    form.getMengeField().setBehavior(max(form.getMengeField().getBehavior(), 1));
    form.getNominalwertField().setBehavior(max(form.getNominalwertField().getBehavior(), 1));
    form.getSteuerwertEinheitField().setBehavior(max(form.getSteuerwertEinheitField().getBehavior(), 1));
    form.getSteuerwertFremdwaehrungField().setBehavior(max(form.getSteuerwertFremdwaehrungField().getBehavior(), 1));
    form.getSteuerwertTotalField().setBehavior(max(form.getSteuerwertTotalField().getBehavior(), 1));
    form.getWaehrungCombo().setBehavior(max(form.getWaehrungCombo().getBehavior(), 1));
    form.getWertartCombo().setBehavior(max(form.getWertartCombo().getBehavior(), 1));
  }

  /**
   * Sets the behavior of the Aufwendungen fields.
   */
  private void updateVermoegenBehavior() {
    // The hiding setting sets both label and field to 3; otherwise the field gets 4 with a
    // Buchwert and 0 without.
    if (ApplicationContext.getInstance().getSettings().isAufwendungenHidden()) {
      form.getAufwendungenLabel().setBehavior(3);
      form.getAufwendungenField().setBehavior(3);
    } else {
      Double vermoegenArt = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NVermoegenArt)");
      if (vermoegenArt != null && VermoegenArtHelper.hasBuchwert(vermoegenArt.intValue())) {
        form.getAufwendungenField().setBehavior(4);
      } else {
        form.getAufwendungenField().setBehavior(0);
      }
    }
  }

  /**
   * Sets the behavior of the Mitarbeiter fields.
   */
  private void updateMitarbeiterBehavior() {
    // Defaults are set on every call, before the setting and action decide the actual behaviors.
    form.getMitarbeiterTitelCheckBox().setDefaultBehavior(0);
    form.getAblaufSperrField().setDefaultBehavior(2);
    form.getMitarbeiterBezeichnungField().setDefaultBehavior(3);

    // With the setting on, only actions 1, 3, 4, 8, 9 and 12 let WV0_BMitarbeiTitel decide; when
    // it is checked, the expiry field becomes editable and mandatory.
    if (ApplicationContext.getInstance().getSettings().isMitarbeiterTitelEnabled()) {
      switch (ApplicationContext.getInstance().getAktion()) {
        case 1:
        case 3:
        case 4:
        case 8:
        case 9:
        case 12:
          if (ApplicationContext.getInstance().getBoolean("child(WV0_BMitarbeiTitel)")) {
            form.getAblaufSperrField().setBehavior(0);
            form.getAblaufSperrField().setMandatory(true);
            form.getMitarbeiterBezeichnungField().setBehavior(0);
          } else {
            form.getAblaufSperrField().setBehavior(2);
            form.getAblaufSperrField().setMandatory(false);
            form.getMitarbeiterBezeichnungField().setBehavior(3);
          }

          break;
        default:
          // Other actions clear the checkbox, lock checkbox, label and expiry field at 2, and drop
          // the mandatory flag.
          form.getMitarbeiterTitelCheckBox().setSelected(false);
          form.getMitarbeiterTitelCheckBox().setBehavior(2);
          form.getMitarbeiterTitelLabel().setBehavior(2);
          form.getAblaufSperrField().setBehavior(2);
          form.getAblaufSperrField().setMandatory(false);
          form.getMitarbeiterBezeichnungField().setBehavior(3);
          break;
      }
    } else {
      // With the setting off, checkbox, label and expiry field all get 3.
      form.getMitarbeiterTitelCheckBox().setBehavior(3);
      form.getMitarbeiterTitelLabel().setBehavior(3);
      form.getAblaufSperrField().setBehavior(3);
    }
  }

  /**
   * returns the maximum of the parameters
   *
   * @param a
   * @param b
   * @return
   */
  private int max(int a, int b) {
    // Gives the same result as Math.max for ints; ties return b, which equals a.
    if (a > b) {
      return a;
    }
    return b;
  }

  /**
   * Initializes the combobox models not bound to models
   *
   */
  private void initFormModels() throws KlNotAvailableException {
    // The valuation combo uses the same WertschriftWertart table that applyWertart consults for
    // the row type.
    ch.talterio.jastine.model.MasterTables master = ch.talterio.jastine.JastineRuntime.getInstance().getMasterTables();

    // set up the combo models
    form.getWaehrungCombo().setComboModel(new ch.talterio.jfw.combo.ValueTableComboModel(ApplicationContext.getInstance().getKursliste().getAllCurrencies(null)));
    // The currency combo lists every currency of the Kursliste table, so a currency missing from
    // it cannot be selected.
    form.getWertartCombo().setComboModel(new ch.talterio.jfw.combo.ValueTableComboModel(master.getTable("WertschriftWertart")));
  }

  /**
   * Binds the form fields to the corresponding models.
   *
   */
  private void bindFields() throws KlNotAvailableException {
    // wertart renderer
    form.getWertartCombo().setValueRenderer(new ch.talterio.jfw.render.ValueTableRenderer(form.getWertartCombo()));

    // currency
    form.getWaehrungCombo().setValueRenderer(new ch.talterio.jfw.render.ValueTableRenderer(form.getWaehrungCombo()));
    // The renderer is set before binding, so the bound id is shown as its table entry.
    form.getWaehrungCombo().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NWaehrung)");

    // currency rate
    form.getWaehrungKursField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NWaehrungKurs)");

    // update the currency rate if requested or not set yet
    Double kurs = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrungKurs)");
    // The Kursliste rate is fetched when the context requests it or when WV0_NWaehrungKurs is
    // still empty; updateKursKursliste writes WV0_NWaehrungKursKursliste.
    if ((ApplicationContext.getInstance().isKursUpdateRequested()) || kurs == null) {
      updateKursKursliste();
    }

    // Menge
    form.getMengeField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NMenge)");

    // Steuerwert
    form.getSteuerwertFremdwaehrungField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NSteuerwertFremdwaehrung)");

    // Steuerwert
    form.getSteuerwertTotalField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NSteuerwertTotal)");

    //Nominalwert (Betrag)
    form.getNominalwertField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NNominalWert)");

    // wertart
    form.getWertartCombo().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NWertart)");
    form.getWertartCombo().addActionListener(new ch.talterio.jastine.swing.ComboSelectionListener());

    // buchwert/steuerwert
    form.getBuchwertSteuerwertField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NBuchwertSteuerwert)");

    // aufwendungen
    form.getAufwendungenField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NAufwendungen)");

    // Applied after the unit field's siblings are bound, so an existing valuation type binds
    // SteuerwertEinheit to the matching Prozent or Stueck path.
    Double wertart = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWertart)");
    if (wertart != null) {
      applyWertart(wertart);
    }

    // Customer type 4 gets its currency labels here, because applyStueckMode returns before
    // updating labels for that type.
    if (ApplicationContext.getInstance().getCustomerType() == 4) {
      Double currencyValue = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
      updateCurrencyLabels(currencyValue);
    }

    form.getWaehrungCombo().addActionListener(new ch.talterio.jastine.swing.ComboSelectionListener());

    // mitarbeiter titel
    form.getMitarbeiterTitelCheckBox().bind(ApplicationContext.getInstance().getModel(), "child(WV0_BMitarbeiTitel)");

    // ablauf sperrfrist
    form.getAblaufSperrField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_DtAblaufSperr)");
  }

  /**
   * Binds the help context to the query
   * fields.
   */
  private void bindHelpContext() {

    // The same help model instance is attached to every input widget.
    ch.talterio.jastine.model.HelpModel model = ApplicationContext.getInstance().getHelpModel();

    // fill up the bindings
    form.getWertartCombo().setHelpModel(model);
    form.getMengeField().setHelpModel(model);
    form.getWaehrungCombo().setHelpModel(model);
    form.getWaehrungKursField().setHelpModel(model);
    form.getSteuerwertEinheitField().setHelpModel(model);
    form.getSteuerwertFremdwaehrungField().setHelpModel(model);
    form.getSteuerwertTotalField().setHelpModel(model);
    form.getNominalwertField().setHelpModel(model);
    form.getBuchwertSteuerwertField().setHelpModel(model);
    form.getAufwendungenField().setHelpModel(model);
    form.getAblaufSperrField().setHelpModel(model);
  }

  /**
   * Initializes the currency fields
   *
   */
  private void initCurrency() throws KlNotAvailableException {
    Double currency = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
    // An empty currency is set to CHF in the model and its labels and factor are applied.
    if (currency == null) {
      // set the default for the Kursliste
      ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
      applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);
    } else {
      // check if the system does handle this currency
      if (ApplicationContext.getInstance().getKursliste().getAllCurrencies(null).getFromKey(currency.intValue()) == null) {
        // set the default for the Kursliste
        ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWaehrung)", new Integer(CurrencyWExRate.CURRENCY_SWITZERLAND_ID), true);
        // A currency missing from the Kursliste table is replaced by CHF as well, and the user is
        // warned later.
        applyCurrency(CurrencyWExRate.CURRENCY_SWITZERLAND_ID);

        // inform the user only for known parent windows
        if (parentWindow != null) {
          // delay the warning until the view is displayed
          form.getWaehrungCombo().addComponentListener(new ComponentListener() {
            // Whichever component event arrives first triggers the warning; passing this lets
            // scheduleCurrencyWarning remove the listener.
            @Override
            public void componentShown(ComponentEvent e) {
              scheduleCurrencyWarning(this);
            }

            @Override
            public void componentResized(ComponentEvent e) {
              scheduleCurrencyWarning(this);
            }

            @Override
            public void componentMoved(ComponentEvent e) {
              scheduleCurrencyWarning(this);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
              scheduleCurrencyWarning(this);
            }
          });

          // delay the warning until the window is opened
          parentWindow.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                  // The window-opened listener is the second trigger; only the first trigger of
                  // either kind takes effect.
                  scheduleCurrencyWarning(this);
                }
              });
        }
      } else {
        // A known currency is kept in the model; only its labels and factor are applied.
        applyCurrency(currency.intValue());
      }
    }
    // set default for the valuation type field
    switch (ApplicationContext.getInstance().getCustomerType()) {
      // Customer type 2 with action 22 gets valuation type 1; any other type-2 action falls
      // through to default, which gives 2. Types 3 and 6 give 1. The default label placed before
      // case 3 does not affect matching.
      case 2:
        if (ApplicationContext.getInstance().getAktion() == 22) {
          applyWertartDefault(1);
          break;
        }
        // fall through
      default:
         applyWertartDefault(2);
        break;
      case 3:
      case 6:
        applyWertartDefault(1);
        break;
    }
  }

  private void scheduleCurrencyWarning(Object listener) {
    // The flag limits the warning to one per editor, since up to five listener events can call
    // this; nothing shown resets it.
    if (validationScheduled) {
      return;
    }
    validationScheduled = true;
    Runnable runnable = new Runnable() {
          @Override
          public void run() {
            // delay 250 milliseconds
            try {
              // The delay runs on a background thread so the event dispatch thread is not blocked.
              Thread.sleep(250);
            } catch (InterruptedException ex) {
              // An interrupt ends the wait early; the flag is restored and the hint is still
              // shown.
              Thread.currentThread().interrupt();
            }

            // show hint
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                  // invokeLater puts the hint call on the event dispatch thread, where Swing
                  // components must be accessed.
                  HintManager.getInstance().showHint(form.getWaehrungCombo(),
                      "_Validierung.WaehrungUnbekanntTitle",
                      "_Validierung.WaehrungUnbekannt",
                      2);
                }
              });
          }
        };

    Thread thread = new ch.talterio.jfw.concurrent.BackgroundThread(runnable);
    thread.start();
    // Only the component listener is removed; a window listener stays attached, and its later
    // calls return at the flag check.
    if (listener instanceof ComponentListener) {
      // we can only remove component listeners here
      form.getWaehrungCombo().removeComponentListener((ComponentListener) listener);
    }
  }

  /**
   * Updates the labels dependent on the currency
   *
   * @param currency
   */
  private void updateCurrencyLabels(Double currency) throws KlNotAvailableException {
    // validate the currency
    if (currency == null) {
      // No currency leaves the labels as they are.
      return;
    }

    CurrencyWExRate currencyEx = ApplicationContext.getInstance().getKursliste().getCurrencyById(currency.intValue());
    // A currency the Kursliste does not know also leaves the labels unchanged.
    if (currencyEx == null) {
      // With a currency that the Kursliste lacks they keep it too.
      return;
    }
    form.getWaehrungLabel().setText(currencyEx.getCurrency());

    Double valuation = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWertart)");
    // Valuation type 2 puts the currency code on the unit label; any other value, including null,
    // shows "%" and moves the currency code to the quantity label.
    if (valuation != null &&
        valuation.intValue() == 2) {
      // Stueckwert
      form.getSteuerwertEinheitLabel().setUnit(currencyEx.getCurrency());
    } else {
      // steuerwert %
      form.getSteuerwertEinheitLabel().setUnit("%");
      form.getMengeLabel().setUnit(currencyEx.getCurrency());
    }
  }

  /**
   * apply some fields according to the choosen currency
   *
   * @param currencyId
   */
  private void applyCurrency(int currencyId) throws KlNotAvailableException {

    // Unlike updateCurrencyLabels, the row is taken straight from the currency table's entry for
    // this id.
    CurrencyWExRate currencyEx = (CurrencyWExRate) ApplicationContext.getInstance().getKursliste().getAllCurrencies(null).getFromKey(currencyId).getObject();

    form.getWaehrungLabel().setText(currencyEx.getCurrency());

    Double valuation = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWertart)");
    if (valuation != null &&
        valuation.intValue() == 2) {
      // Stueckwert
      form.getSteuerwertEinheitLabel().setUnit(currencyEx.getCurrency());
    } else {
      // steuerwert %
      form.getSteuerwertEinheitLabel().setUnit("%");
      form.getMengeLabel().setUnit(currencyEx.getCurrency());
    }

    // WV0_NWaehrungFaktor takes the currency's denomination, written as an Integer.
    ApplicationContext.getInstance().getModel().updateValue("child(WV0_NWaehrungFaktor)", new Integer(currencyEx.getDenomination()), true);
  }

  /**
   * applies the valuation dependend setting
   *
   * @throws KlNotAvailableException
   *         when the Kursliste is not available
   */
  private void applyWertart(Double wertart) throws KlNotAvailableException {

    // The switch uses the row's type and not its key, so any key whose row has type 1 gives the
    // percent mode and type 2 the per-piece mode; other types and unknown keys change nothing.
    ValueTable table = ch.talterio.jastine.JastineRuntime.getInstance().getMasterTables().getTable("WertschriftWertart");
    if (table.getFromKey(wertart.intValue()) != null) {
      switch (table.getFromKey(wertart.intValue()).getType()) {
        case 1:
          applyProzentMode();
          break;
        case 2:
          applyStueckMode();
        break;
        default:
          break;
      }
    }
  }

  /**
   * Sets the absteuerungs mode according to the valuation mode '[%]'.
   *
   * @throws KlNotAvailableException
   */
  private void applyProzentMode() throws KlNotAvailableException {
    // The per-piece value is cleared before rebinding, so only the percent path keeps a value.
    ApplicationContext.getInstance().getModel().updateValue("child(WV0_NSteuerwertStueck)", null, true);
    form.getSteuerwertEinheitField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NSteuerwertProzent)");
    // refreshBinding makes the field show the value of its new path at once.
    form.getSteuerwertEinheitField().refreshBinding();
    form.getMengeLabel().setText("_Wertschrift.Nennwert");
    form.getSteuerwertEinheitLabel().setText("_Wertschrift.SteuerwertProzent");
    form.getSteuerwertEinheitLabel().setUnit("%");

    Double currency = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
    // The labels are recomputed at the end so the units match the current valuation value.
    updateCurrencyLabels(currency);
  }

  /**
   * Sets the absteuerungs mode according to the valuation mode '[Stueck]'.
   *
   * @throws KlNotAvailableException
   */
  private void applyStueckMode() throws KlNotAvailableException {
    // Customer type 4 keeps its current binding and labels; nothing is cleared or rebound.
    if (ApplicationContext.getInstance().getCustomerType() == 4) {
      return;
    }
    // The percent value is cleared, mirroring applyProzentMode, so only the per-piece path keeps a
    // value.
    ApplicationContext.getInstance().getModel().updateValue("child(WV0_NSteuerwertProzent)", null, true);
    form.getSteuerwertEinheitField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_NSteuerwertStueck)");
    form.getSteuerwertEinheitField().refreshBinding();
    form.getMengeLabel().setText("_Wertschrift.Stueckzahl");
    // The quantity unit is cleared; updateCurrencyLabels sets it again only if WV0_NWertart is not
    // 2.
    form.getMengeLabel().setUnit(null);
    form.getSteuerwertEinheitLabel().setText("_Wertschrift.SteuerwertStueck");

    Double currency = (Double) ApplicationContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
    updateCurrencyLabels(currency);
  }

  /**
   * Updates the Kursliste exchange rate for the income
   * from the emission, interest or due date.
   *
   * @throws KlNotAvailableException
   */
  private void updateKursErtrag() throws KlNotAvailableException {
    // kursErtrag may be assigned up to three times, and the last matching rule wins: due date
    // beats interest date, which beats emission date.
    Double kursErtrag = null;

    ValueModel model = (ValueModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NWaehrung)");

    // With no currency, or a currency the Kursliste does not know, the method returns before
    // writing, so the stored income rate stays as it was.
    if (!model.hasValue()) {
      return;
    }

    CurrencyWExRate currencyEx = ApplicationContext.getInstance().getKursliste()
       .getCurrencyById((int) model.getDoubleValue());

    if (currencyEx == null) {
      return;
    }

    // Both the interest date and the due date must lie on or before this cutoff and on or before
    // the valuation date.
    ch.talterio.jfw.util.date.DateValue cutoff = new ch.talterio.jfw.util.date.DateValue(ApplicationContext.getInstance().getSettings().getSteuerjahr(), 11, 31);
    double wertschriftArt = ((ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NWertschriftArt)")).getDoubleValue();
    ch.talterio.jfw.util.date.DateValue bewertungsDatum = ApplicationContext.getInstance().getSettings().getBewertungsDatum();
    ch.talterio.jfw.util.date.DateValue faelligkeitsDatum = ((ch.talterio.jastine.model.DateModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtFaelligkeit)")).getDate();
    ch.talterio.jfw.util.date.DateValue emissionsDatum = ((ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtEmission)")).getDate();
    ch.talterio.jfw.util.date.DateValue zinsDatum = ((ch.talterio.jastine.model.FieldModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtZinstermin)")).getDate();

    // The emission date counts only for security types 18 and 21.
    if (wertschriftArt != 18d && wertschriftArt != 21d) {
      emissionsDatum = null;
    }

    if (emissionsDatum != null) {
      kursErtrag = new Double(ApplicationContext.getInstance().getKursliste().getExchangeRateValueBy(
          currencyEx.getCurrency(), emissionsDatum));
    }

    // The interest date is used only when it also lies before the due date.
    if (zinsDatum != null && ch.talterio.jfw.util.date.DateValue.isNotAfter(zinsDatum, bewertungsDatum)
        && ch.talterio.jfw.util.date.DateValue.isNotAfter(zinsDatum, cutoff)
        && ch.talterio.jfw.util.date.DateValue.isBefore(zinsDatum, faelligkeitsDatum)) {
      kursErtrag = new Double(ApplicationContext.getInstance().getKursliste().getExchangeRateValueBy(
        currencyEx.getCurrency(), zinsDatum));
    }

    // Example: with emission and interest dates both qualifying and a due date after the valuation
    // date, the interest-date rate is kept.
    if (faelligkeitsDatum != null && ch.talterio.jfw.util.date.DateValue.isNotAfter(faelligkeitsDatum, bewertungsDatum)
        && ch.talterio.jfw.util.date.DateValue.isNotAfter(faelligkeitsDatum, cutoff)) {
      kursErtrag = new Double(ApplicationContext.getInstance().getKursliste().getExchangeRateValueBy(
        currencyEx.getCurrency(), faelligkeitsDatum));
    }

    // When no date qualifies, the field is cleared with null instead of keeping an older rate.
    ValueModel modelKursertrag = (ValueModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NWaehrungKursErtragKursliste)");
    if (kursErtrag != null) {
      modelKursertrag.setDoubleValue(new Double(kursErtrag.doubleValue()));
    } else {
      modelKursertrag.setDoubleValue(null);
    }
  }

  /**
   * Fills the Kursliste exchange rate of the selected currency
   * for the exchange rate date.
   */
  private void updateKursKursliste() throws KlNotAvailableException {

    ValueModel model = (ValueModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NWaehrung)");

    if (!model.hasValue()) {
      // no currency selected yet -> no rate can be retrieved
      return;
    }

    // When WV0_BESteuerAuszug is checked the method returns before writing, so the stored
    // Kursliste rate is kept.
    ch.talterio.jastine.model.FieldModel mailFlag = (ValueModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_BESteuerAuszug)");
    if (mailFlag != null && mailFlag.isChecked()) {
      return;
    }

    CurrencyWExRate currencyEx = ApplicationContext.getInstance().getKursliste()
       .getCurrencyById((int) model.getDoubleValue());
    if (currencyEx == null) {
      return;
    }

    String currency = currencyEx.getCurrency();
    // A currency row with no code text gets no rate.
    if (ch.talterio.jfw.tools.StringTools.hasText(currency)) {
      ch.talterio.jfw.util.date.DateValue cutoff = new ch.talterio.jfw.util.date.DateValue(ApplicationContext.getInstance().getSettings().getSteuerjahr(), 11, 31);

      ch.talterio.jastine.model.DateModel dtWaehrungDatum = (ch.talterio.jastine.model.DateModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_DtWaehrungKursDatum)");
      ch.talterio.jfw.util.date.DateValue dateWaehrungDatum = dtWaehrungDatum.getDate();
      double kurs = -1;
      // On the cutoff day the rate comes from the currency row itself; any other date is looked up
      // by date.
      if (ch.talterio.jfw.util.date.DateValue.isSameDay(dateWaehrungDatum, cutoff)) {
        if (currencyEx.getValue() != null) {
          kurs = currencyEx.getValue();
        }
      } else if (dateWaehrungDatum != null) {
        // A null rate date skips both branches and leaves kurs at -1.
        kurs = ApplicationContext.getInstance().getKursliste().getExchangeRateValueBy(
          currency, dateWaehrungDatum);
      }

      // -1 marks no rate found, so a negative result leaves WV0_NWaehrungKursKursliste as it was.
      if (kurs >= 0) {
        ValueModel modelWaehrung = (ValueModel) ApplicationContext.getInstance().getModel().getNode("child(WV0_NWaehrungKursKursliste)");
        modelWaehrung.setDoubleValue(new Double(kurs));
      }
    }
  }

  /**
   * Nothing to clear or apply here: the widgets are bound to model paths in bindFields.
   */
  @Override
  public void clearFields() {
  }

  @Override
  public void applyChanges() {
  }

  @Override
  public boolean isInputValid() {
    // No input is rejected by this editor.
    return true;
  }

  @Override
  public HelpTopic getModel2() {
    // No help topic is provided.
    return null;
  }

  @Override
  public void refresh() {
    // Same gating as initialize except for the loading check.
    if (ApplicationContext.getInstance().isEntryMode() && !ApplicationContext.getInstance().isReadOnly()) {
      try {
        this.initCurrency();
      } catch (KlNotAvailableException ex) {
        ch.talterio.jfw.MessageBox.showError(
            "_Kursliste",
            "_Kursliste.KeineVerbindung");
        ApplicationContext.getInstance().handleKurslisteUnavailable();
      }
    }
    // apply the defaults of the current action
    try {
      // Each step catches its own failure, so the action defaults and the reset still run when the
      // currency step fails.
      this.applyAktionDefaults();
    } catch (KlNotAvailableException ex) {
      ch.talterio.jfw.MessageBox.showError(
          "_Kursliste",
          "_Kursliste.KeineVerbindung");
      ApplicationContext.getInstance().handleKurslisteUnavailable();
    }
    reset();
  }

  @Override
  public void reset() {
  }

  private void setupTooltip() {
    TooltipController tooltipController = new TooltipController();
    tooltipController.setMode(0);
    // The button is removed from Swing's shared tooltip manager before the TooltipController is
    // installed on it, so only the controller handles its tooltips.
    ToolTipManager.sharedInstance().unregisterComponent(form.getActionButton());
    tooltipController.install(form.getActionButton());
  }

}
