/*
 * Drives a securities entry form whose fields are bound to paths in the shared model held by the
 * AppContext singleton. Construction fills the combo boxes from code tables and the Kursliste
 * reader, then sets renderers, bindings and verifiers. For a new, unmodified record it writes a
 * default asset kind. It then attaches data handlers and registers model listeners. Later edits to
 * asset type, country, account type or currency fire those listeners, which re-derive field
 * behaviors and labels in refreshFieldStates, the flat-rate tax percentage and the state of the
 * depot checkbox. Every model read and write goes through AppContext.getInstance(), so this
 * controller holds no record state except the panel reference.
 */
package ch.talterio.wertschrift;

import ch.talterio.app.AppContext;
import ch.talterio.app.SummaryUpdater;
import ch.talterio.forms.FormEvent;
import ch.talterio.securities.tax.SecurityAssetType;
import ch.talterio.jastine.Environment;
import ch.talterio.jastine.data.CodeTables;
import ch.talterio.jastine.data.DataHandler;
import ch.talterio.jastine.data.DataValue;
import ch.talterio.jastine.data.NumberValue;
import ch.talterio.jastine.verify.CheckBoxVerifier;
import ch.talterio.jastine.verify.ComboBoxVerifier;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.list.KeyedEntry;
import ch.talterio.jfw.list.KeyedListModel;
import ch.talterio.jfw.panel.FormPanel;
import ch.talterio.jfw.render.CheckBoxRenderer;
import ch.talterio.jfw.render.ComboBoxRenderer;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * FocusListener and most FormContent hooks are no-ops here; the real work happens at construction
 * and in the model listeners.
 */
public class WertschriftFormController implements FormContent, FocusListener {

    /**
     * The panel this controller drives; getPanel casts it to FormPanel, so the object must be both
     * a YieldFormFields and a FormPanel or a ClassCastException follows.
     */
    YieldFormFields form = null;

    /**
     * Runs the whole setup at once, so the AppContext model, profile and Kursliste reader must
     * already be available; a KlNotAvailableException from loading the country list leaves the
     * constructor.
     */
    public WertschriftFormController(YieldFormFields yieldForm) throws KlNotAvailableException {
        form = yieldForm;
        init();
    }

    @Override
    public FormPanel getPanel() {
        return (FormPanel) form;
    }

    /**
     * Only swaps the reference; the new panel's fields get none of the bindings, renderers or data
     * handlers that init set up, while the model listeners keep calling into whatever form holds
     * at the time they fire.
     */
    @Override
    public void setPanel(FormPanel p) {
        form = (YieldFormFields) p;
    }

    /**
     * List models and bindings are set up first, and the default asset kind is written before any
     * listener is registered, so that write runs none of this controller's listener code.
     */
    private void init() throws KlNotAvailableException {
        initComponents();
        loadComboData();
        setupModels();
        // The default only applies to a new record nobody has edited yet; onDataChanged repeats
        // the same check when the data changes later.
        if (AppContext.getInstance().isNewRecord() && !AppContext.getInstance().isModified()) {
            applyDefaultAssetType();
        }
        bindDataHandler();
        registerListeners();
        onCreate();
    }

    private void initComponents() {
    }

    /**
     * Each listener is registered for specific model paths; WV0_NWertschriftArt and WV0_NStaat
     * each get two listeners (the summary one and a dedicated one). Every listener that calls the
     * Kursliste reader catches KlNotAvailableException, shows the same error and notifies
     * AppContext instead of letting it escape.
     */
    private void registerListeners() {
        // Reacts to a new asset type by rebinding handlers, recomputing field behaviors and
        // marking the record modified, then defaulting the country if none is set.
        PropertyChangeListener assetTypeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                ((FormPanel) form).repaint();
                // Re-fetches the data handler from AppContext, so every bound field uses the one
                // current after the type change.
                bindDataHandler();
                try {
                    // A reader failure here is reported but does not stop the rest of the
                    // listener, so the record is still marked modified below.
                    refreshFieldStates();
                } catch (KlNotAvailableException exc) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().onKurslisteUnavailable();
                }
                // Modified is only ever set to true here, never cleared; the check just avoids a
                // redundant write.
                if (!AppContext.getInstance().isModified()) {
                    AppContext.getInstance().setModified(true);
                }
                // Fills in Switzerland ("CH") only when no country is stored and the country field
                // was not put at behavior 4 by refreshFieldStates. Example: choosing asset type 17
                // sets the country behavior to 4 and clears WV0_NStaat, so the country stays empty
                // rather than being defaulted again.
                if (AppContext.getInstance().getModel().getValue("child(WV0_NStaat)") == null && form.getCountryField().getBehavior() != 4) {
                    try {
                        long countryId = AppContext.getInstance().getKurslistenReader().getCountryIdByIsoCode(null, "CH");
                        AppContext.getInstance().getModel().setValue("child(WV0_NStaat)", new Long(countryId), true);
                        // After the country is defaulted, the flat-rate percentage is reset to
                        // null.
                        AppContext.getInstance().getModel().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", null, true);
                    } catch (KlNotAvailableException exc) {
                        Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                        AppContext.getInstance().onKurslisteUnavailable();
                    }
                }
            }
        };

        // Null and empty new values are ignored, so clearing the country (as case 17 does) never
        // recomputes the percentage or field states.
        PropertyChangeListener countryListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if (e.getNewValue() != null && !"".equals(e.getNewValue())) {
                    try {
                        // The percentage is updated before refreshFieldStates and the
                        // withholding-tax step, which both read the new country from the model.
                        updatePauschalSteuer();
                        refreshFieldStates();
                        updateWithholdingTax();
                        if (!AppContext.getInstance().isModified()) {
                            AppContext.getInstance().setModified(true);
                        }
                    } catch (KlNotAvailableException exc) {
                        Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                        AppContext.getInstance().onKurslisteUnavailable();
                    }
                }
            }
        };

        // The account type feeds the IBAN check in refreshFieldStates, which picks the account
        // label, so a change here only needs that refresh plus the modified flag.
        PropertyChangeListener accountTypeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                try {
                    refreshFieldStates();
                } catch (KlNotAvailableException exc) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().onKurslisteUnavailable();
                }
                if (!AppContext.getInstance().isModified()) {
                    AppContext.getInstance().setModified(true);
                }
            }
        };

        // Currency only matters to updateWithholdingTax (for asset type 20); unlike the other
        // listeners this one does not mark the record modified.
        PropertyChangeListener currencyListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                try {
                    updateWithholdingTax();
                } catch (KlNotAvailableException exc) {
                    Messages.showError("_Kursliste", "_Kursliste.KeineVerbindung");
                    AppContext.getInstance().onKurslisteUnavailable();
                }
            }
        };

        // Recomputes the summary only when a form exists, its asset type combo has a selection,
        // the model exists and WV0_NWertart is set; any null along that chain silently skips the
        // update.
        PropertyChangeListener summaryListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if (form != null) {
                    if (form.getAssetTypeField().getSelectedItem() != null) {
                        if (AppContext.getInstance().getModel() != null) {
                            if (AppContext.getInstance().getModel().getValue("child(WV0_NWertart)") != null) {
                                SummaryUpdater.update(AppContext.getInstance().getModel());
                            }
                        }
                    }
                }
            }
        };
        // The summary refreshes when name, asset type, country, account type or account number
        // changes.
        AppContext.getInstance().getModel().addPropertyChangeListener(summaryListener, "child(WV0_CName)");
        AppContext.getInstance().getModel().addPropertyChangeListener(summaryListener, "child(WV0_NWertschriftArt)");
        AppContext.getInstance().getModel().addPropertyChangeListener(summaryListener, "child(WV0_NStaat)");
        AppContext.getInstance().getModel().addPropertyChangeListener(summaryListener, "child(WV0_NKontoArt)");
        AppContext.getInstance().getModel().addPropertyChangeListener(summaryListener, "child(WV0_CKontoNr)");

        // Dedicated listeners: asset type and account type trigger field-state refreshes, country
        // drives the percentage and withholding tax, currency only the withholding tax.
        AppContext.getInstance().getModel().addPropertyChangeListener(assetTypeListener, "child(WV0_NWertschriftArt)");
        AppContext.getInstance().getModel().addPropertyChangeListener(accountTypeListener, "child(WV0_NKontoArt)");
        AppContext.getInstance().getModel().addPropertyChangeListener(countryListener, "child(WV0_NStaat)");
        AppContext.getInstance().getModel().addPropertyChangeListener(currencyListener, "child(WV0_NWaehrung)");
    }

    /**
     * Form type 4 and 6 pick different code tables for asset type and account type; any other form
     * type leaves those two combos' list models as they are.
     */
    private void loadComboData() throws KlNotAvailableException {
        CodeTables texts = Environment.getInstance().getCodeTables();
        IKlKurslistenReader reader = AppContext.getInstance().getKurslistenReader();
        switch (AppContext.getInstance().getFormType()) {
            case 4:
                form.getAssetTypeField().setListModel(
                        new KeyedListModel(texts.getTable("WertschriftArtAndere")));
                form.getAccountTypeField().setListModel(
                        new KeyedListModel(texts.getTable("WertschriftKontoArt")));
                break;
            case 6:
                form.getAssetTypeField().setListModel(
                        new KeyedListModel(texts.getTable("WertschriftArtAndereDA1")));
                form.getAccountTypeField().setListModel(
                        new KeyedListModel(texts.getTable("WertschriftKontoArtDA1")));
                break;
        }
        form.getAssetKindField().setListModel(
                new KeyedListModel(texts.getTable(SecurityAssetType.getTableName(AppContext.getInstance().getFormType()))));
        // The country list comes from the Kursliste reader, without Switzerland when AppContext
        // asks for that; a reader failure propagates to the constructor.
        if (AppContext.getInstance().isWithoutSwitzerland()) {
            form.getCountryField().setListModel(new KeyedListModel(reader.getAllCountriesNoSwitzerland(null)));
        } else {
            form.getCountryField().setListModel(new KeyedListModel(reader.getAllCountries(null)));
        }
    }

    /**
     * Sets renderers, then bindings to model paths, then verifiers; only the combo boxes and the
     * depot checkbox get a verifier, the text and date fields get none here.
     */
    private void setupModels() {
        form.getAssetTypeField().setRenderer(new ComboBoxRenderer(form.getAssetTypeField()));
        form.getAccountTypeField().setRenderer(new ComboBoxRenderer(form.getAccountTypeField()));
        form.getCountryField().setRenderer(new ComboBoxRenderer(form.getCountryField()));
        form.getAssetKindField().setRenderer(new ComboBoxRenderer(form.getAssetKindField()));
        form.getDepotSwitzerlandField().setRenderer(new CheckBoxRenderer(form.getDepotSwitzerlandField()));

        // Bindings to entities happens here.
        form.getAssetTypeField().bind(AppContext.getInstance().getModel(), "child(WV0_NWertschriftArt)");
        form.getAccountTypeField().bind(AppContext.getInstance().getModel(), "child(WV0_NKontoArt)");
        form.getCountryField().bind(AppContext.getInstance().getModel(), "child(WV0_NStaat)");
        form.getAssetKindField().bind(AppContext.getInstance().getModel(), "child(WV0_NVermoegenArt)");
        form.getAccountNrField().bind(AppContext.getInstance().getModel(), "child(WV0_CKontoNr)");
        form.getNameField().bind(AppContext.getInstance().getModel(), "child(WV0_CName)");
        // The flag field is bound to WV0_DtEmission.
        form.getFlagField().bind(AppContext.getInstance().getModel(), "child(WV0_DtEmission)");
        form.getMaturityDateField().bind(AppContext.getInstance().getModel(), "child(WV0_DtFaelligkeit)");
        form.getShareValueField().bind(AppContext.getInstance().getModel(), "child(WV0_NAnteilGuthaben)");
        form.getInterestRateField().bind(AppContext.getInstance().getModel(), "child(WV0_NZinssatz)");
        form.getDepotSwitzerlandField().bind(AppContext.getInstance().getModel(), "child(WV0_BDepotSchweiz)");
        form.getParticipationQuoteField().bind(AppContext.getInstance().getModel(), "child(WV0_NQuoteBeteiligung)");

        form.getDepotSwitzerlandField().setVerifier(new CheckBoxVerifier());
        form.getAssetTypeField().setVerifier(new ComboBoxVerifier());
        form.getAccountTypeField().setVerifier(new ComboBoxVerifier());
        form.getCountryField().setVerifier(new ComboBoxVerifier());
        form.getAssetKindField().setVerifier(new ComboBoxVerifier());
    }

    /**
     * Writes the profile's default into WV0_NVermoegenArt when the record was not imported, or
     * when it was entered manually and the profile allows overwriting manual entries. Example: an
     * imported record with WV0_BManuellErfasst false keeps its stored value.
     */
    private void applyDefaultAssetType() {
        boolean manuallyEntered = AppContext.getInstance().getBoolean("child(WV0_BManuellErfasst)");
        if (!AppContext.getInstance().isImported() || (manuallyEntered && AppContext.getInstance().getProfile().isOverwriteManual())) {
            int assetKind = AppContext.getInstance().getProfile().getDefaultVermoegenArt();
            AppContext.getInstance().getModel().setValue("child(WV0_NVermoegenArt)", new Integer(assetKind), true);
        }
    }

    /**
     * Gives eleven fields the current data handler; the depot checkbox, detail field and
     * e-statement info field get none.
     */
    private void bindDataHandler() {
        DataHandler dataHandler = AppContext.getInstance().getDataHandler();
        form.getAssetTypeField().setDataHandler(dataHandler);
        form.getNameField().setDataHandler(dataHandler);
        form.getAccountTypeField().setDataHandler(dataHandler);
        form.getAccountNrField().setDataHandler(dataHandler);
        form.getFlagField().setDataHandler(dataHandler);
        form.getMaturityDateField().setDataHandler(dataHandler);
        form.getShareValueField().setDataHandler(dataHandler);
        form.getCountryField().setDataHandler(dataHandler);
        form.getAssetKindField().setDataHandler(dataHandler);
        form.getInterestRateField().setDataHandler(dataHandler);
        form.getParticipationQuoteField().setDataHandler(dataHandler);
    }

    /**
     * Resets field behaviors and labels, then applies per-asset-type overrides, then the
     * withholding-tax rules, and finally raises behaviors for e-statement records; asset types
     * with no case keep the reset behaviors and the default labels.
     */
    private void refreshFieldStates() throws KlNotAvailableException {
        int assetType = AppContext.getInstance().getWertschriftArt();
        form.getAccountTypeField().resetBehavior();
        form.getCountryField().resetBehavior();
        form.getAccountNrField().resetBehavior();

        form.getNameField().resetBehavior();

        // Both values are cast to Double; the IBAN label is used only when account type and
        // country are set, AppContext recognises an IBAN account, and the form is a DepotPanel.
        Double accountKind = (Double) AppContext.getInstance().getModel().getValue("child(WV0_NKontoArt)");
        Double countryId = (Double) AppContext.getInstance().getModel().getValue("child(WV0_NStaat)");
        if (accountKind != null && countryId != null &&
            AppContext.getInstance().isIbanAccount(Integer.valueOf(countryId.intValue()), assetType, accountKind.intValue()) &&
            (form instanceof DepotPanel)) {
            ((DepotPanel) form).getAccountLabel().setText("_Wertschrift.IBAN");
        } else if (form instanceof DepotPanel) {
            ((DepotPanel) form).getAccountLabel().setText("_Wertschrift.KontoDepotNr");
        }

        // The detail field is never reset in this method, so once set to 3 it keeps that behavior
        // across later refreshes.
        if (AppContext.getInstance().isVermoegenArtVisible()) {
            form.getAssetKindField().resetBehavior();
        } else {
            form.getDetailField().setBehavior(3);
            form.getAssetKindField().setBehavior(3);
        }
        form.getFlagField().resetBehavior();
        form.getMaturityDateField().resetBehavior();
        form.getShareValueField().resetBehavior();
        form.getInterestRateField().resetBehavior();
        form.getParticipationQuoteField().resetBehavior();

        // These defaults are set before the switch so each case only has to override what differs.
        form.getBankLabel().setText("_Wertschrift.DA1Name");
        form.getNameField().setBehavior(0);
        form.getDateFromLabel().setText("_Wertschrift.Gewaehrung");
        form.getDateToLabel().setText("_Wertschrift.RueckzahlungSchliessung");

        switch (assetType) {
            case 5:
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getBankLabel().setText("_Wertschrift.DA1Darlehen");
                form.getDateFromLabel().setText("_Wertschrift.LaufzeitVon");
                form.getDateToLabel().setText("_Wertschrift.LaufzeitBis");
                break;
            case 11:
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getDateFromLabel().setText("_Wertschrift.LaufzeitVon");
                form.getDateToLabel().setText("_Wertschrift.LaufzeitBis");
                break;
            case 15:
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getShareValueField().setBehavior(4);
                form.getBankLabel().setText("_Wertschrift.BankGesellschaft");
                form.getDateFromLabel().setText("_Wertschrift.GewaehrungSteuerjahr");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSchliessungSteuerjahr");
                break;
            case 16:
                // For type 16 the share value stays editable only in dialog type 6 with the
                // profile's share-editable flag; otherwise it gets behavior 4.
                if (AppContext.getInstance().getDialogType() == 6 && AppContext.getInstance().getProfile().isShareEditable()) {
                    form.getShareValueField().setBehavior(0);
                } else {
                    form.getShareValueField().setBehavior(4);
                }
                form.getDateFromLabel().setText("_Wertschrift.EmissionEroeffnung");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSaldierung");
                form.getBankLabel().setText("_Wertschrift.BankGesellschaft");
                // Dialog type 8 also overrides the date-to label set just above.
                if (AppContext.getInstance().getDialogType() == 8) {
                    form.getParticipationQuoteField().setBehavior(4);
                    form.getDateToLabel().setText("_Wertschrift.RueckzahlungAufloesung");
                }
                if (AppContext.getInstance().getDialogType() == 4) {
                    form.getNameField().setBehavior(4);
                }
                break;
            case 17:
                form.getCountryField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getShareValueField().setBehavior(4);
                form.getBankLabel().setText("_Wertschrift.BankGesellschaft");
                form.getDateFromLabel().setText("_Wertschrift.EmissionEroeffnung");
                form.getDateToLabel().setText("_Wertschrift.SchliessungSteuerjahr");
                // Clearing the country fires the country listener, which ignores a null value, and
                // the summary listener.
                AppContext.getInstance().getModel().setValue("child(WV0_NStaat)", null, true);
                break;
            case 18:
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getMaturityDateField().setBehavior(4);
                form.getShareValueField().setBehavior(4);
                form.getBankLabel().setText("_Wertschrift.Gesellschaft");
                form.getDateFromLabel().setText("_Wertschrift.EmissionLotterie");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSchliessung");
                break;
            case 19:
                // For type 19, profile flags decide whether the account number and share value
                // stay at their reset behavior or get behavior 4.
                if (!AppContext.getInstance().getProfile().isAccountNrEditable()) {
                    form.getAccountNrField().setBehavior(4);
                }
                form.getAccountTypeField().setBehavior(4);
                if (!AppContext.getInstance().getProfile().isShareEditable()) {
                    form.getShareValueField().setBehavior(4);
                }
                form.getBankLabel().setText("_Wertschrift.BankGesellschaft");
                form.getDateFromLabel().setText("_Wertschrift.GewaehrungSteuerjahr");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSteuerjahr");
                break;
            case 20:
                form.getAccountTypeField().setBehavior(4);
                form.getCountryField().setBehavior(4);
                form.getInterestRateField().setBehavior(4);
                form.getDateFromLabel().setText("_Wertschrift.EmissionEroeffnung");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSaldierung");
                break;
            case 21:
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getMaturityDateField().setBehavior(4);
                form.getShareValueField().setBehavior(4);
                form.getFlagField().setBehavior(0);
                form.getBankLabel().setText("_Wertschrift.BankGesellschaft");
                form.getDateFromLabel().setText("_Wertschrift.Zinstermin");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSchliessung");
                break;
            case 23:
                form.getFlagField().setBehavior(4);
                form.getAccountNrField().setBehavior(4);
                form.getAccountTypeField().setBehavior(4);
                form.getMaturityDateField().setBehavior(4);
                form.getShareValueField().setBehavior(4);
                form.getBankLabel().setText("_Wertschrift.ArtDerLeistung");
                form.getDateToLabel().setText("_Wertschrift.RueckzahlungSchliessung");
                break;
        }
        // Runs after the switch so the depot checkbox follows the asset type, and before the
        // e-statement block so that block's floors apply on top.
        updateWithholdingTax();

        // For e-statement records the info text is built as "value of WV0_CAusKursliste [value of
        // WV0_CESteuerAuszugId]". Each field's behavior is raised to at least a floor via max, so
        // a higher value set earlier survives. Example: an account number at 4 stays 4, one at 0
        // becomes 1; the depot checkbox floor is 2.
        if (AppContext.getInstance().isESteuerauszug()) {
            String cesteuerAuszugId = ((DataValue) AppContext.getInstance().getModel().getNode("child(WV0_CESteuerAuszugId)")).getString();
            String ausKursliste = ((DataValue) AppContext.getInstance().getModel().getNode("child(WV0_CAusKursliste)")).getString();

            form.getEstaInfoField().setMessage("_EStA.is_EStA_Info", new String[]{ausKursliste + " [" + cesteuerAuszugId + "]"});
            form.getEstaInfoField().setBehavior(1);
            form.getShareValueField().setBehavior(max(form.getShareValueField().getBehavior(), 1));
            form.getAssetTypeField().setBehavior(max(form.getAssetTypeField().getBehavior(), 1));
            form.getDepotSwitzerlandField().setBehavior(max(form.getDepotSwitzerlandField().getBehavior(), 2));
            form.getFlagField().setBehavior(max(form.getFlagField().getBehavior(), 1));
            form.getMaturityDateField().setBehavior(max(form.getMaturityDateField().getBehavior(), 1));
            form.getAccountTypeField().setBehavior(max(form.getAccountTypeField().getBehavior(), 1));
            form.getAccountNrField().setBehavior(max(form.getAccountNrField().getBehavior(), 1));
            form.getNameField().setBehavior(max(form.getNameField().getBehavior(), 1));
            form.getParticipationQuoteField().setBehavior(max(form.getParticipationQuoteField().getBehavior(), 1));
            form.getCountryField().setBehavior(max(form.getCountryField().getBehavior(), 1));
            form.getInterestRateField().setBehavior(max(form.getInterestRateField().getBehavior(), 1));
        }
    }

    /**
     * Reads asset type and country from the model as numbers truncated to int, looks the country
     * up in the full country list and writes the reader's PaSta value for that country code and
     * asset type into the percentage field. An unknown country key leaves the percentage
     * unchanged.
     */
    private void updatePauschalSteuer() throws KlNotAvailableException {
        int assetType = (int) ((DataValue) AppContext.getInstance().getModel().getNode("child(WV0_NWertschriftArt)")).getNumber();
        int countryId = (int) ((DataValue) AppContext.getInstance().getModel().getNode("child(WV0_NStaat)")).getNumber();
        KeyedEntry keyVal = AppContext.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(countryId);

        if (keyVal != null) {
            Country country = (Country) keyVal.getValue();
            double paStaValue = AppContext.getInstance().getKurslistenReader().getPaStaValue(country.getCountry(), assetType);
            // The node is fetched before the write, and that node is then flagged modified.
            NumberValue quoteField = (NumberValue) AppContext.getInstance().getModel().getNode("child(WV0_NPauschSteueranrechnungProzentInDlg)");

            AppContext.getInstance().getModel().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", new Double(paStaValue), true);
            quoteField.setModified(true);
        }
    }

    /**
     * Decides whether the depot checkbox is editable (behavior 0) and ticked. E-statement records
     * are skipped entirely. Type 11 with country "US" is enabled and ticked; type 20 with no
     * currency or the Swiss currency id is enabled and ticked; every other case, including type 11
     * with a different country, gets behavior 4. The checkbox is only ever ticked here, never
     * cleared.
     */
    private void updateWithholdingTax() throws KlNotAvailableException {
        if (AppContext.getInstance().isESteuerauszug()) {
            return;
        }
        if (AppContext.getInstance().getWertschriftArt() == 11) {
            Double countryId = (Double) AppContext.getInstance().getModel().getValue("child(WV0_NStaat)");
            if (countryId != null) {
                KeyedEntry keyVal = AppContext.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(
                        countryId.intValue());
                if (keyVal != null && ((Country) keyVal.getValue()).getCountry().equals("US")) {
                    form.getDepotSwitzerlandField().setBehavior(0);
                    setTaxSelected(true);
                    return;
                }
            }
        }
        if (AppContext.getInstance().getWertschriftArt() == 20) {
            Double currencyId = (Double) AppContext.getInstance().getModel().getValue("child(WV0_NWaehrung)");
            if (currencyId == null || currencyId.intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID) {
                form.getDepotSwitzerlandField().setBehavior(0);
                setTaxSelected(true);
                return;
            } else {
                form.getDepotSwitzerlandField().setBehavior(4);
            }
        } else {
            form.getDepotSwitzerlandField().setBehavior(4);
        }
    }

    /**
     * The checkbox is set and committed only for an unlocked or new record; for a locked existing
     * record its behavior may still change but its value does not.
     */
    private void setTaxSelected(boolean value) {
        if (!AppContext.getInstance().isLocked() || AppContext.getInstance().isNewRecord()) {
            form.getDepotSwitzerlandField().setSelected(value);
            form.getDepotSwitzerlandField().commit();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onActivate() {
    }

    /**
     * Called last in init, after all listeners exist.
     */
    public void onCreate() {
    }

    public void onDestroy() {
    }

    /**
     * No help topic is provided for this form.
     */
    @Override
    public FormEvent getHelpTopic() {
        return null;
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    /**
     * Always reports valid, so this controller never blocks through this check.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Reapplies the default asset kind under the same new-and-unmodified condition used in init.
     */
    @Override
    public void onDataChanged() {
        if (AppContext.getInstance().isNewRecord() && !AppContext.getInstance().isModified()) {
            applyDefaultAssetType();
        }
    }

    /**
     * On equal inputs returns i2, which is the same value.
     */
    private int max(int i1, int i2) {
        if (i1 > i2) {
            return i1;
        }
        return i2;
    }
}
