/*
 * Connects the widgets of a PositionFormFields panel to the application model and keeps their
 * behaviors and labels in step with the selected values. The constructor runs initialize, which
 * fills the choice lists from the catalog and the Kursliste reader, installs converters and binds
 * each widget to a "child(...)" path. It may then copy the stored VermoegenArt into the model,
 * attaches help and registers model listeners. Those listeners react to changes of the Wertschrift
 * type, Konto type, country and currency. They recompute behaviors in refreshBehaviors, reload the
 * Pauschale percentage and apply country rules to the DepotSchweiz checkbox. All state apart from
 * the form reference lives in the ApplicationContext singleton. A KlNotAvailableException inside a
 * listener is shown as a message and passed to handleKurslisteUnavailable rather than rethrown.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.app.ApplicationContext;
import ch.talterio.app.KurslisteBinder;
import ch.talterio.jastine.CatalogRegistry;
import ch.talterio.jastine.convert.BooleanNullConverter;
import ch.talterio.jastine.convert.NullConverter;
import ch.talterio.jastine.model.Catalog;
import ch.talterio.jastine.model.HelpHandler;
import ch.talterio.jastine.model.NumberNode;
import ch.talterio.jastine.model.ValueNode;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.choice.ChoiceEntry;
import ch.talterio.jfw.choice.ChoiceListModel;
import ch.talterio.jfw.convert.CheckBoxConverter;
import ch.talterio.jfw.convert.KeyChoiceConverter;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyWExRate;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.wertschrift.keys.ArtKeys;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Controller for the wertschrift position form.
 */
public
class WertschriftFormController implements PositionPanelView,
    FocusListener {
  /**
   * When initialize throws KlNotAvailableException, the exception leaves the constructor and no
   * controller is created.
   */
  public WertschriftFormController(PositionFormFields panel)throws KlNotAvailableException {
    form = panel;
    initialize();
  }

  /**
   * Returns the form panel.
   */
  @Override
  public
  FormPanel getContentPanel() {
    // The cast holds only for PositionFormFields implementations that are also FormPanel
    // subclasses; any other implementation makes this call throw ClassCastException.
    return (FormPanel) form;
  }

  /**
   * Sets the form panel.
   */
  @Override
  public void setContentPanel(BasePanel form){
    // Only a panel that also implements PositionFormFields is accepted; any other panel fails
    // the cast. The handlers read this field, so they act on the new panel.
    this.form = (PositionFormFields)form;
  }

  /**
   * Package-private and replaceable through setContentPanel; the handlers and helpers read it each
   * time they run rather than keeping their own copy.
   */
  PositionFormFields form;

  /** Loads the choices, binds the fields and registers the listeners.
   */
  private
  void initialize()throws KlNotAvailableException {
    // Choices are loaded before converters and bindings are installed on the same fields.
    // Listeners are registered last, so nothing written during binding or by updateVermoegenArt
    // reaches the handlers. refreshBehaviors is not called here; behaviors are first recomputed
    // when a watched model value changes.
    initHook();
    loadChoices();
    bindComponents();

    if (ApplicationContext.getInstance().isNewEntry()) {
      if (!ApplicationContext.getInstance().isModified()) {
        updateVermoegenArt();
      }
    }

    attachHelper();
    registerListeners();
    onAttach();
  }

  // sub-tasks.
  private
  void initHook() {
  }

  private
  void registerListeners() {
    // update visual behaviour dependent on the wertschrift type.
    PropertyChangeListener vtPosition = new PropertyChangeListener() {
      // Runs when the Wertschrift type changes. refreshBehaviors runs before the country check, so
      // the Staat behavior tested below is already the one for the new type: for type 17 or 20 it
      // is 4, and no default country is written. Otherwise an empty country is filled with the ID
      // the reader returns for ISO code CH, and the Pauschale percentage is cleared. A failed
      // refresh is reported but does not stop the rest of this handler.
      public
      void propertyChange(PropertyChangeEvent e) {
        ((FormPanel) form).repaint();
        attachHelper();

        try {
          refreshBehaviors();
        }catch (KlNotAvailableException ex) {
          MessageDialog.showMessage("_Kursliste",
              "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }

        if (!ApplicationContext.getInstance().isModified()) {
          ApplicationContext.getInstance().setModified( true);
        }


        if (ApplicationContext.getInstance().getModel().getValue(
            "child(WV0_NStaat)") == null &&
            form.getStaatField().getBehavior() !=
                         4)
        {
          try {
            long swissID;
            swissID = ApplicationContext.getInstance().getKurslistenReader().getCountryIdByIsoCode( null,"CH");
            ApplicationContext.getInstance().getModel().setValue(
                "child(WV0_NStaat)",
                new Long(swissID),
                true);
            ApplicationContext.getInstance().getModel().setValue(
                "child(WV0_NPauschSteueranrechnungProzentInDlg)",
                null,
                true);
          }catch (KlNotAvailableException ex1) {
            MessageDialog.showMessage("_Kursliste",
                "_Kursliste.KeineVerbindung");
            ApplicationContext.getInstance().handleKurslisteUnavailable();
          }
        }
      }
    };

    /**
     * Das Land hat sich geändert, also muss die Pauschale neu
     * geladen und die Felder aktualisiert werden.
     */
    PropertyChangeListener vtLandChange = new PropertyChangeListener() {
      // A null or empty new country is ignored, so clearing the country leaves the Pauschale
      // percentage and behaviors as they were. The Pauschale is loaded before the behaviors are
      // refreshed. applyCountryRules then runs a second time, since refreshBehaviors already ends
      // with it. The modified flag is set only when all three steps succeed.
      public
      void propertyChange(PropertyChangeEvent pChangeEvent) {
        if (pChangeEvent.getNewValue() == null ||
            "".equals(pChangeEvent.getNewValue())) {
          return;
        }

        try {
          loadPauschale();
          refreshBehaviors();
          applyCountryRules();

          if (!ApplicationContext.getInstance().isModified()) {
            ApplicationContext.getInstance().setModified( true);
          }
        }catch (KlNotAvailableException ex) {
          MessageDialog.showMessage("_Kursliste",
              "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }

      }
    };

    /**
     * Die Kontoart hat sich geändert, also müssen die Felder
     * aktualisiert werden.
     */
    PropertyChangeListener vtKontoArtChange = new PropertyChangeListener() {
      // Unlike the country handler, this one sets the modified flag even when the refresh fails,
      // because that step sits outside the try block.
      public
      void propertyChange(PropertyChangeEvent pChangeEvent) {
        try {
          refreshBehaviors();
        }catch (KlNotAvailableException ex) {
          MessageDialog.showMessage("_Kursliste",
              "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }

        if (!ApplicationContext.getInstance().isModified()) {
          ApplicationContext.getInstance().setModified( true);
        }
      }
    };

    /**
     * Die Waehrung hat sich geändert, also muss das Behavior des Depot-Schweiz Feldes aktualisiert werden
     */
    PropertyChangeListener vtWaehrungChange = new PropertyChangeListener() {
      // The currency affects only the DepotSchweiz rules, so no full behavior refresh is done here
      // and the modified flag is left untouched.
      public void propertyChange(PropertyChangeEvent pChangeEvent) {
        try {
          applyCountryRules();
        } catch (KlNotAvailableException ex) {
          MessageDialog.showMessage("_Kursliste", "_Kursliste.KeineVerbindung");
          ApplicationContext.getInstance().handleKurslisteUnavailable();
        }
      }
    };

    /**
     * Notifies the Kursliste binder when one of the fields changes, as long as a Wertschriftart is selected and
     * a Wertart is set.
     */
    PropertyChangeListener vtFieldChangeListener= new PropertyChangeListener(){
      // Runs for changes of the name, type, country, Konto type and Konto number. It re-runs
      // KurslisteBinder only while a type is selected in the form and the model holds a Wertart,
      // so edits made before both are present bind nothing.
      public void propertyChange(PropertyChangeEvent event) {
        if(form==null || form.getWertschriftArtField().getSelectedItem() == null){
          return;
        }

        if( ApplicationContext.getInstance().getModel() != null &&
           ApplicationContext.getInstance().getModel().getValue("child(WV0_NWertart)") != null){
          KurslisteBinder.bind( ApplicationContext.getInstance().getModel());
        }
      }
    };

    // One listener instance is shared by five paths. The type, Konto type and country paths also
    // get a specific listener below, so a change on any of them reaches two handlers.
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtFieldChangeListener, "child(WV0_CName)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtFieldChangeListener, "child(WV0_NWertschriftArt)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtFieldChangeListener, "child(WV0_NStaat)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtFieldChangeListener, "child(WV0_NKontoArt)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtFieldChangeListener, "child(WV0_CKontoNr)");

    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtPosition, "child(WV0_NWertschriftArt)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtKontoArtChange, "child(WV0_NKontoArt)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtLandChange, "child(WV0_NStaat)");
    ApplicationContext.getInstance().getModel().addPropertyChangeListener( vtWaehrungChange, "child(WV0_NWaehrung)");
  }

  /**
   * Form type 4 and form type 6 select different catalog entry sets for the type and Konto type
   * lists; for any other form type these two lists keep whatever choices they already had. The
   * country list comes from the Kursliste reader, with or without Switzerland depending on the
   * context flag.
   */
  private
  void loadChoices()throws KlNotAvailableException {

    Catalog bundle = CatalogRegistry.getInstance().getCatalog();
    IKlKurslistenReader db = ApplicationContext.getInstance().getKurslistenReader();

    switch (ApplicationContext.getInstance().getFormType()) {
      case 4:
        form.getWertschriftArtField().setChoices(
            new ChoiceListModel(bundle.getEntries("WertschriftArtAndere")));
        form.getKontoArtField().setChoices(
            new ChoiceListModel(bundle.getEntries("WertschriftKontoArt")));
        break;
      case 6:
        form. getWertschriftArtField().setChoices(
            new ChoiceListModel(bundle.getEntries("WertschriftArtAndereDA1")));
        form.getKontoArtField().setChoices(
            new ChoiceListModel(bundle.getEntries("WertschriftKontoArtDA1")));
        break;
    }

    // load vermoegensarten.
    form.getVermoegenArtField().setChoices(
        new ChoiceListModel(bundle.getEntries(ArtKeys.getVermoegenArtKey( ApplicationContext.getInstance().
            getFormType()))));

    // Switzerland is left out of the country list if required.
    if (ApplicationContext.getInstance().excludesSwitzerland()) {
      form.getStaatField().setChoices(
          new ChoiceListModel(db.getAllCountriesNoSwitzerland(null)));
    } else {
      form.getStaatField().setChoices(
          new ChoiceListModel(db.getAllCountries(null)));
    }

  }

  private
  void bindComponents() {
    // set converters.
    form.getWertschriftArtField().setConverter(new KeyChoiceConverter(form.getWertschriftArtField()));
    // Converters are installed before bind, so each choice field already has its key converter
    // when it is tied to the model.
    form.getKontoArtField().setConverter(new KeyChoiceConverter(form.getKontoArtField()));
    form.getStaatField().setConverter(new KeyChoiceConverter(form.getStaatField()));
    form.getVermoegenArtField().setConverter(new KeyChoiceConverter(form.getVermoegenArtField()));

    form.getDepotSchweizField().setCheckBoxConverter( new CheckBoxConverter(form.getDepotSchweizField()));

    // bind to data.
    form.getWertschriftArtField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NWertschriftArt)");
    // Each widget is tied to one model path. The listeners, refreshBehaviors, loadPauschale and
    // applyCountryRules read several of the same path strings, so renaming a path means changing
    // it in each of those places.
    form.getKontoArtField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NKontoArt)");
    form.getStaatField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NStaat)");
    form.getVermoegenArtField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NVermoegenArt)");
    form.getKontoNrField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_CKontoNr)");
    form.getNameField().bind(ApplicationContext.getInstance().getModel(), "child(WV0_CName)");
    form.getEmissionField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_DtEmission)");
    form.getFaelligkeitField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_DtFaelligkeit)");
    form.getAnteilGuthabenField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NAnteilGuthaben)");
    form.getZinssatzField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_NZinssatz)");
    form.getDepotSchweizField().bind(ApplicationContext.getInstance().getModel(),
                              "child(WV0_BDepotSchweiz)");
    form.getQuoteBeteiligungField().bind( ApplicationContext.getInstance().getModel(),
                                "child(WV0_NQuoteBeteiligung)");

    // add null-converters.
    form.getDepotSchweizField().setBooleanNullConverter(
        new BooleanNullConverter());
    // Null converters are added after binding; the DepotSchweiz checkbox gets a boolean-specific
    // one instead.
    form.getWertschriftArtField().setNullConverter(new NullConverter());
    form.getKontoArtField().setNullConverter(new NullConverter());
    form.getStaatField().setNullConverter(new NullConverter());
    form.getVermoegenArtField().setNullConverter(new NullConverter());
  }

  /**
   * Writes only when the context reports that no VermoegenArt is set yet; the position's stored
   * int is boxed and written to WV0_NVermoegenArt. Both callers, initialize and refresh, reach
   * this only for a new entry that is not yet modified.
   */
  private
  void updateVermoegenArt() {
    if (!ApplicationContext.getInstance().isVermoegenArtSet()) {
      int stored = ApplicationContext.getInstance().getPosition().getVermoegenArt();
      ApplicationContext.getInstance().getModel().setValue(
          "child(WV0_NVermoegenArt)",
          new Integer(stored), true);
    }
  }

  /**
   * Called at start-up and again on every type change, so the fields pick up whatever help handler
   * the context returns at that moment. The DepotSchweiz checkbox is not given one.
   */
  private
  void attachHelper() {
    HelpHandler helper = ApplicationContext.getInstance().getHelpHandler();

    form.getWertschriftArtField().
                 setHelpHandler(helper);
    form.getNameField().setHelpHandler(helper);
    form.getKontoArtField().setHelpHandler(helper);
    form.getKontoNrField().setHelpHandler(helper);
    form.getEmissionField().setHelpHandler(helper);
    form.getFaelligkeitField().setHelpHandler(helper);
    form.getAnteilGuthabenField().setHelpHandler(helper);
    form.getStaatField().setHelpHandler(helper);
    form.getVermoegenArtField().setHelpHandler(helper);
    form.getZinssatzField().setHelpHandler(helper);
    form.getQuoteBeteiligungField().setHelpHandler(helper);
  }

  /**
   * Refreshes the behaviors and labels of the fields.
   */
  private
  void refreshBehaviors()throws KlNotAvailableException {

    // The type is read once from the context and drives the switch below. Every field the switch
    // changes is reset first, and the name, emission and due-date labels get defaults below. A
    // behavior or label set for a previous type therefore never survives a type change.
    final int wertschriftArt =  ApplicationContext.getInstance().getWertschriftArt();

    // reset behaviors.
    form.getKontoArtField().resetBehavior();
    form.getStaatField().resetBehavior();
    form.getKontoNrField().resetBehavior();
    form.getNameField().resetBehavior();
    // The Konto type and country are read as Double. The IBAN label is chosen only when both are
    // present and the context says an IBAN is required for that country, type and Konto type. The
    // label changes only when the form is a PositionDetailsPanel.
    Double kontoArtObj = (Double) ApplicationContext.getInstance().getModel().getValue(
        "child(WV0_NKontoArt)");
    Double staatObj = (Double) ApplicationContext.getInstance().getModel().getValue(
        "child(WV0_NStaat)");
    if (kontoArtObj != null && staatObj != null &&
        ApplicationContext.getInstance().isIbanRequired(
            staatObj.intValue(), wertschriftArt,
                                      kontoArtObj.intValue()) &&
        form instanceof PositionDetailsPanel) {
      // IBAN-Nummer
      ( (PositionDetailsPanel) form)
          .getKontoDepotNrLabel().setText("_Wertschrift.IBAN");
    } else if (form instanceof PositionDetailsPanel) {
      ( (PositionDetailsPanel) form)
          .getKontoDepotNrLabel().setText("_Wertschrift.KontoDepotNr");
    }

    // While editing, the VermoegenArt field gets its default behavior; otherwise both the field
    // and its label are set to behavior 3.
    if (ApplicationContext.getInstance().isEditing()) {
      form.getVermoegenArtField().resetBehavior();
    } else {
      form.getVermoegenArtLabel().setBehavior(
          3);
      form.getVermoegenArtField().setBehavior(
          3);
    }

    form.getEmissionField().resetBehavior();
    form.getFaelligkeitField().resetBehavior();
    form.getAnteilGuthabenField().resetBehavior();
    form.getZinssatzField().resetBehavior();

    form.getQuoteBeteiligungField().resetBehavior();

    // These are the defaults for the name, emission and due-date labels, and the cases below
    // override them for their type. The name field starts at behavior 0; only type 16 with subtype
    // 4 changes it, to 4.
    form.getNameLabel().setText("_Wertschrift.DA1Name");
    form.getNameField().setBehavior( 0);

    form.getEmissionLabel().setText("_Wertschrift.Gewaehrung");
    form.getFaelligkeitLabel().setText("_Wertschrift.RueckzahlungSchliessung");
    // Each case sets behavior 4 on the fields it lists and changes labels. The break sits after
    // each block, so no case falls through, and types without a case keep the defaults set above.
    switch (wertschriftArt) {

      case 5: {
        form.getKontoNrField().setBehavior(4);
        form.getKontoArtField().setBehavior(4);
        form.getNameLabel().setText(
            "_Wertschrift.DA1Darlehen");
        form.getEmissionLabel().setText(
            "_Wertschrift.LaufzeitVon");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.LaufzeitBis");
      }
      break;
      case 11: {
        form.getKontoNrField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);

        form.getEmissionLabel().setText(
            "_Wertschrift.LaufzeitVon");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.LaufzeitBis");
      }
      break;
      case 15: {
        form.getKontoNrField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);
        form.getAnteilGuthabenField().setBehavior(
            4);
        form.getNameLabel().setText(
            "_Wertschrift.BankGesellschaft");
        form.getEmissionLabel().setText(
            "_Wertschrift.GewaehrungSteuerjahr");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSchliessungSteuerjahr");
      }
      break;
      // For type 16 the AnteilGuthaben field gets behavior 0 only when the subtype is 6 and the
      // position has an AnteilGuthaben; every other combination gets 4. Subtype 8 also sets
      // QuoteBeteiligung to 4 and swaps the due-date label.
      case 16: {
        if (ApplicationContext.getInstance().getSubtype() == 6 &&
            ApplicationContext.getInstance().getPosition().hasAnteilGuthaben()) {
          form.getAnteilGuthabenField().setBehavior(
              0);
        } else {
          form.getAnteilGuthabenField().setBehavior(
              4);
        }

        form.getEmissionLabel().setText(
            "_Wertschrift.EmissionEroeffnung");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSaldierung");
        form.getNameLabel().setText(
            "_Wertschrift.BankGesellschaft");

        if (ApplicationContext.getInstance().getSubtype() == 8) {
          form.getQuoteBeteiligungField().setBehavior(
              4);
          form.getFaelligkeitLabel().setText(
              "_Wertschrift.RueckzahlungAufloesung");
        }

        if (ApplicationContext.getInstance().getSubtype() == 4) {
          form.getNameField().setBehavior(4);
        }
      }
      break;
      case 17: {
        form.getStaatField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);
        form.getAnteilGuthabenField().setBehavior(
            4);
        form.getNameLabel().setText(
            "_Wertschrift.BankGesellschaft");
        form.getEmissionLabel().setText(
            "_Wertschrift.EmissionEroeffnung");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.SchliessungSteuerjahr");
        // Type 17 also clears the stored country. This write happens while the type-change handler
        // is still running, and that handler then sees a null country with Staat at behavior 4.
        ApplicationContext.getInstance().getModel().setValue(
            "child(WV0_NStaat)", null, true);
      }
      break;

      case 18: {
        form.getKontoNrField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);
        form.getFaelligkeitField().setBehavior(
            4);
        form.getAnteilGuthabenField().setBehavior(
            4);
        form.getNameLabel().setText(
         "_Wertschrift.Gesellschaft");

       form.getEmissionLabel().setText(
            "_Wertschrift.EmissionLotterie");
       form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSchliessung");
      }
      break;

      // For type 19 the KontoNr and AnteilGuthaben fields get behavior 4 only when the position
      // has no value for them; otherwise they keep the behavior from the reset above.
      case 19: {
        if (!ApplicationContext.getInstance().getPosition().hasKontoNr()) {
          form.getKontoNrField().setBehavior(
              4);
        }

        form.getKontoArtField().setBehavior(
            4);

        if (!ApplicationContext.getInstance().getPosition().hasAnteilGuthaben()) {
          form.getAnteilGuthabenField().setBehavior(
              4);
        }

        form.getNameLabel().setText(
            "_Wertschrift.BankGesellschaft");
        form.getEmissionLabel().setText(
            "_Wertschrift.GewaehrungSteuerjahr");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSteuerjahr");
      }
      break;

      case 20: {
        form.getKontoArtField().setBehavior(
            4);
        form.getStaatField().setBehavior(
            4);

        form.getZinssatzField().setBehavior(
            4);

        form.getEmissionLabel().setText(
            "_Wertschrift.EmissionEroeffnung");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSaldierung");
      }
      break;

      case 21: {
        form.getKontoNrField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);
        form.getFaelligkeitField().setBehavior(
            4);
        form.getAnteilGuthabenField().setBehavior(
            4);
        form.getEmissionField().setBehavior(0);
        form.getNameLabel().setText(
            "_Wertschrift.BankGesellschaft");
        form.getEmissionLabel().setText(
            "_Wertschrift.Zinstermin");
        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSchliessung");
      }
      break;

      case 23: {
        form.getEmissionField().setBehavior(
            4);
        form.getKontoNrField().setBehavior(
            4);
        form.getKontoArtField().setBehavior(
            4);
        form.getFaelligkeitField().setBehavior(
            4);
        form.getAnteilGuthabenField().setBehavior(
            4);
        form.getNameLabel().setText("_Wertschrift.ArtDerLeistung");

        form.getFaelligkeitLabel().setText(
            "_Wertschrift.RueckzahlungSchliessung");
      }
      break;
      default: //do nothing
    }

    // Sets the DepotSchweiz behavior for the current type, country and currency. It returns early
    // in free entry, which the block below then handles.
    applyCountryRules();

    // lower bounds for the behaviors in this mode.
    if (ApplicationContext.getInstance().isFreeEntry()) {
      // In free entry each behavior is raised through max to at least 1, and DepotSchweiz to at
      // least 2. A field left at 0 becomes 1, while one set to 4 keeps 4. WertschriftArt and
      // DepotSchweiz are not reset in this method, so their floor applies to the behavior they
      // already had.
      form.getAnteilGuthabenField().setBehavior(max(form.getAnteilGuthabenField().getBehavior(), 1));
      form.getWertschriftArtField().setBehavior(max(form.getWertschriftArtField().getBehavior(), 1));

      form.getDepotSchweizField().setBehavior(max(form.getDepotSchweizField().getBehavior(), 2));

      form.getEmissionField().setBehavior(max(form.getEmissionField().getBehavior(), 1));
      form.getFaelligkeitField().setBehavior(max(form.getFaelligkeitField().getBehavior(), 1));
      form.getKontoArtField().setBehavior(max(form.getKontoArtField().getBehavior(), 1));
      form.getKontoNrField().setBehavior(max(form.getKontoNrField().getBehavior(), 1));
      form.getNameField().setBehavior(max(form.getNameField().getBehavior(), 1));
      form.getQuoteBeteiligungField().setBehavior(max(form.getQuoteBeteiligungField().getBehavior(), 1));

      form.getStaatField().setBehavior(max(form.getStaatField().getBehavior(), 1));

      form.getZinssatzField().setBehavior(max(form.getZinssatzField().getBehavior(), 1));
    }

  }

  /**
   * Reads the type and country from the model as numbers and looks the country up by key in the
   * full country list. When no entry matches that key, the percentage field is left unchanged.
   */
  private
  void loadPauschale()throws KlNotAvailableException {
    int wertschriftArt = (int) ( (ValueNode) ApplicationContext.getInstance().
                                             getModel().getNode(
        "child(WV0_NWertschriftArt)")).numericValue();
    int staatId = (int) ( (ValueNode) ApplicationContext.getInstance().getModel().
                                      getNode("child(WV0_NStaat)")).numericValue();
    ChoiceEntry country = ApplicationContext.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(staatId);

    if (country != null) {
      double maxPercentage = ApplicationContext.getInstance().getKurslistenReader().getPaStaValue(
          ( (Country) country.getObject()).getCountry(), wertschriftArt);

      NumberNode secondField = (NumberNode) ApplicationContext.getInstance().getModel().getNode(
          "child(WV0_NPauschSteueranrechnungProzentInDlg)");
      // Writes the reader's value for this country code and type into the percentage field and
      // then flags that node as changed.
      ApplicationContext.getInstance().getModel().setValue(
          "child(WV0_NPauschSteueranrechnungProzentInDlg)",
          new Double(maxPercentage), true);
      secondField.setChanged(true);
    }
  }

  /**
   * In free entry nothing is touched. For type 11 with country US, and for type 20 with no
   * currency or CurrencyWExRate.CURRENCY_SWITZERLAND_ID, the checkbox gets behavior 0 and is
   * selected. Every other case ends with behavior 4.
   */
  private
  void applyCountryRules()throws KlNotAvailableException {

    if (ApplicationContext.getInstance().isFreeEntry()) {
      return;
    }

    // US specific
    if (ApplicationContext.getInstance().getWertschriftArt() == 11) {

      // A missing country, or one whose code is not US, falls through to the type check below and,
      // since the type is 11, from there to behavior 4.
      Double staatDouble = (Double) ApplicationContext.getInstance().getModel().getValue(
          "child(WV0_NStaat)");
      if (staatDouble != null) {
        ChoiceEntry b = ApplicationContext.getInstance().getKurslistenReader().getAllCountries(null).
            getFromKey(staatDouble.intValue());
        if (b != null &&
            ( (Country) b.getObject()).getCountry().
            equals("US")) {

          form.getDepotSchweizField().setBehavior(0);
          setWithholdingSelected(true);
          return;
        }
      }
    }

    if (ApplicationContext.getInstance().getWertschriftArt() == 20) {
      Double waehrungDouble = (Double) ApplicationContext.getInstance().getModel().getValue(
          "child(WV0_NWaehrung)");
      if (waehrungDouble == null ||
          waehrungDouble.intValue() ==
          CurrencyWExRate.CURRENCY_SWITZERLAND_ID) {

        form.getDepotSchweizField().setBehavior(0);
        setWithholdingSelected(true);

        return;
      }
      // Reached for type 20 with any other currency: the checkbox gets behavior 4, and its
      // selection is left as it was.
      form.getDepotSchweizField().setBehavior(4);
    } else {

      form.getDepotSchweizField().setBehavior(4);
    }
  }

  private
  void setWithholdingSelected(final boolean value) {

    // only outside of transactions, or for new entries.
    if (!ApplicationContext.getInstance().isTransaction() || ApplicationContext.getInstance().isNewEntry()) {
      // The selection is written and committed to the model only outside a transaction or for a
      // new entry; otherwise the behavior still changes but the stored value stays as it is.
      form.getDepotSchweizField().setSelected(value);
      form.getDepotSchweizField().commitValue();
    }
  }

  @Override
  public
  void refresh() {
    // Repeats the start-up step, so only a new entry that has not been modified gets the stored
    // VermoegenArt copied in.
    if (ApplicationContext.getInstance().isNewEntry()) {
      if (!ApplicationContext.getInstance().isModified()) {
        updateVermoegenArt();
      }
    }
  }

  private
  int max(final int prime, final int min) {
    // Returns the larger of the two values; for example max(0, 1) gives 1 and max(4, 1) gives 4.
    return (prime > min ? prime : min);
  }

  @Override
  public
  void clearFields() {
  }

  @Override
  public
  void applyChanges() {
  }

  @Override
  public
  boolean isInputValid() {
    return true;
  }

  @Override
  public
  void reset() {
  }

  public
  void onAttach() {
  }

  public
  void onDetach() {
  }

  @Override
  public
  void focusGained(FocusEvent e) {
  }

  @Override
  public
  void focusLost(FocusEvent e) {
  }

  @Override
  public
  HelpTopic getModel2() {
    return null;
  }
}
