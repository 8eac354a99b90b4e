/*
 * Builds the form for a security's basic data on top of a details-panel base class. During
 * construction it sets default and product-type-dependent field behaviors, fills the combo boxes,
 * binds each field to a child path of the session's data record and attaches the session data
 * source. All shared state lives in the AppSession singleton: the panel reads mode flags, the
 * product type and the security type from it, and writes computed values such as the country and
 * the flat-rate tax credit back into it. Property listeners on the data record re-run refreshAll,
 * updateForCountry or the tax-credit calculation when the security type, country, price-list flag
 * or variable-rate flag change. Focus listeners on the four search fields make the search button
 * the root pane's default button while one of them holds the focus.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.depot.ui.SecurityDetailsPanel;
import ch.talterio.core.AppSession;
import ch.talterio.core.WertschriftUpdater;
import ch.talterio.depot.FolderRecord;
import ch.talterio.depot.HelpContext;
import ch.talterio.depot.product.ProductRules;
import ch.talterio.depot.product.ProductTypes;
import ch.talterio.jastine.Locales;
import ch.talterio.jastine.data.DataSource;
import ch.talterio.jastine.data.ItemList;
import ch.talterio.jastine.data.NumericValue;
import ch.talterio.jastine.data.ResourceBundle;
import ch.talterio.jastine.ui.CheckBoxController;
import ch.talterio.jfw.ErrorDialogs;
import ch.talterio.jfw.binding.CheckBinding;
import ch.talterio.jfw.binding.ComboBinding;
import ch.talterio.jfw.component.DefaultButton;
import ch.talterio.jfw.component.ValueHolder;
import ch.talterio.jfw.list.ListEntry;
import ch.talterio.jfw.list.ListModel;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ToolTipManager;

/**
 * Panel zur Erfassung der Grundangaben einer Wertschrift.
 */
public class SecurityPanel extends SecurityDetailsPanel
implements BehaviorListener, FocusListener {
    
    /**
     * Root pane default button captured in focusGained while a search field takes the focus;
     * focusLost puts it back and refreshBehaviors reinstalls it through getSavedDefaultButton.
     * Stays null until a search field has gained the focus once.
     */
    private DefaultButton defaultButton = null;
    
    /**
     * Both constructors let the base class set itself up first and then run init, which may throw
     * when the price list cannot be read in loadComboBoxes or setDefaultCountrySwitzerland.
     */
    public SecurityPanel(String comment) throws KlNotAvailableException {
        super(comment);
        init();
    }
    
    public SecurityPanel(FolderRecord folderRecord) throws KlNotAvailableException {
        super(folderRecord);
        init();
    }
    
    /**
     * The order is needed: the combo models are loaded before the fields are bound, and the
     * default country is written at step 63 before addPropertyListeners runs, so that write does
     * not yet reach staatListener or nameListener. The tax credit is then applied only for an
     * existing record in input mode.
     */
    private void init() throws KlNotAvailableException {
        
        configureDefaultBehaviors();
        applyBehaviorsByType();
        
        bindActions();
        loadComboBoxes();
        bindFields();
        attachDataSource();
        // The default country is only considered in input mode; setDefaultCountrySwitzerland adds
        // further conditions.
        if (AppSession.getInstance().isInputMode()) {
            setDefaultCountrySwitzerland();
        }
        setFieldGroupsEnabled();
        
        addPropertyListeners();
        
        // Pauschale Steueranrechnung
        if (AppSession.getInstance().isInputMode() && AppSession.getInstance().isExistingRecord()) {
            // A price-list failure here does not stop construction: an error dialog is shown, the
            // price list is disabled for the session and init goes on with the refresh.
            try {
                applyPauschalTaxCredit();
                // Marking the session initialized here makes the following refreshBehaviors take
                // its initialized branch.
                if (!AppSession.getInstance().isInitialized())
                    AppSession.getInstance().setInitialized(true);
            }
            catch (KlNotAvailableException ex){
                ErrorDialogs.showError("_Kursliste","_Kursliste.KeineVerbindung");
                //Eintragshilfe Kursliste einlesen fehlgeschlagen (oder auch abgeschaltet)
                AppSession.getInstance().disableKursliste();
            }
        }
        
        // initiales Setzen der Behaviors
        refreshAll();
        //  schalte Tooltip-Manager in Schnell-Modus
        resetTooltipManager();
        
        // Fokus-Wechsel auf den Suchfeldern steuern den Default-Button
        getValorenNrField().addFocusListener(this);
        getIsinField().addFocusListener(this);
        getUidField().addFocusListener(this);
        getTitelField().addFocusListener(this);
        
    }
    
    /**
     * Picks the search button tooltip key and icon from two numeric flags in the data record;
     * either flag being non-zero counts. Example: WV0_BAusKursliste 0.0 and
     * WV0_BAusKurslisteVorjahr 1.0 give disponible true and the "_Kursliste" tooltip. Both values
     * are cast to Double.
     */
    private void updateKurslisteTooltip(){
        boolean disponible =
        ((Double)AppSession.getInstance().getData().getValue("child(WV0_BAusKursliste)")).doubleValue() != 0
        || ((Double)AppSession.getInstance().getData().getValue("child(WV0_BAusKurslisteVorjahr)")).doubleValue() != 0;
        if (disponible) {
            getSearchButton().setToolTipText("_Kursliste");
            updateSearchIcon(true);
        }
        else{
            getSearchButton().setToolTipText("_Kategorie.Suche");
            updateSearchIcon(false);
        }
    }
    
    
    /**
     * Gives the Weiteres button its own tooltip timing (initial delay 0, dismiss delay 1) through
     * the custom controller.
     */
    private void resetTooltipManager() {
        ch.talterio.jastine.ui.ToolTipController
        toolTipManager = ch.talterio.jastine.ui.ToolTipController.getInstance();
        toolTipManager.setInitialDelay(0);
        toolTipManager.setDismissDelay(1);
        // Button beim Swing-Tooltip-Manager abmelden und mit den eigenen Einstellungen neu registrieren
        ToolTipManager.sharedInstance().unregisterComponent (getWeiteresButton());
        // The button is first removed from Swing's shared ToolTipManager so that only the custom
        // controller handles its tooltip.
        toolTipManager.register(getWeiteresButton());
    }
    
    
    /**
     * Setzt die pauschale Steueranrechnung gemaess Staat und Wertschrift-Art
     */
    private void applyPauschalTaxCredit() throws KlNotAvailableException{
        // Reads the security type and the country id as doubles and truncates them to int, e.g.
        // 12.0 becomes 12. The country is looked up by key among all price-list countries; if it
        // is not found, or the session's security type is 2, nothing is written.
        int wertschriftArt = (int)((NumericValue)AppSession.getInstance().getData().getElement("child(WV0_NWertschriftArt)")).getDoubleValue();
        int staat =          (int)((NumericValue)AppSession.getInstance().getData().getElement("child(WV0_NStaat)")).getDoubleValue();
        boolean init = (AppSession.getInstance().getWertschriftTyp() == 2);
        ListEntry countryEntry = AppSession.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(staat);
        if (!init && countryEntry!=null){
            Country country   =(Country)countryEntry.getValue();
            // The rate comes from the price-list reader for the country code and security type and
            // is stored as a Double in the dialog field.
            double  taxCredit = AppSession.getInstance().getKurslistenReader().getPaStaValue(country.getCountry(),wertschriftArt);
            AppSession.getInstance().getData().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)",new Double(taxCredit),true);
        }
    }
    
    
    /**
     * Setzt die Depot-Checkbox, sofern sie veraendert werden darf
     */
    private void updateDepotCheckbox(boolean selected) {
        // The checkbox may change when the session is not read-only, or when it is read-only but
        // in input mode; only read-only outside input mode leaves it untouched.
        if ( ! AppSession.getInstance().isReadOnly()
        || AppSession.getInstance().isInputMode() )
        {
            // updateValue follows setSelected so the field's value matches the new selection, not
            // just the visible box.
            getDepotField().setSelected(selected);
            getDepotField().updateValue();
        }
    }
    
    
    /**
     * Defaulteinstellungen (Behaviors) der Eingabefelder gemaess der aktuellen Konfiguration setzen
     */
    private void configureDefaultBehaviors(){
        // In safe mode only the info label gets a default behavior; otherwise only the search
        // button does.
        if ( AppSession.getInstance().isSafeMode() ) {
            getInfoLabel().setDefaultBehavior(3);
        } else {
            getSearchButton().setDefaultBehavior(2);
        }
        getDepotField().setDefaultBehavior(2); //schweizer Depot
        
        getWeiteresButton().setDefaultBehavior(1);
        getZinssatzField().setDefaultBehavior(3);
    }
    
    
    
    /**
     * Anwenden wertschriftabhaengiger Felder-Behaviors
     */
    private void applyBehaviorsByType(){
        // Runs once from init. Without a Vermoegensart in the session, both the label and the
        // field are set to behavior 3.
        if (AppSession.getInstance().hasVermoegensart())
            getVermoegensartField().resetBehavior();
        else {
            getVermoegensartLabel().setBehavior(3);
            getVermoegensartField().setBehavior(3);
        }
            
            // Product types other than 2, 3 and 5 leave the panels as they are.
            switch ( AppSession.getInstance().getProductType() ) {
                
                case 2:
                    getEmissionPanel().setBehavior(3);
                    getRueckzahlungPanel().setBehavior(3);
                    getDepotPanel().setBehavior(3);
                    
                    getKontoDepotNrField().        setBehavior(4);
                    getKontoDepotNrLabel().        setBehavior(3);
                    getKontoDepotNrField().        setBehavior(3);
                    // The interest field's default behavior was already set to 3 in
                    // configureDefaultBehaviors; here the label gets the same default and both get
                    // it as current behavior.
                    getZinssatzField().          setDefaultBehavior(3);
                    getZinssatzLabel().          setDefaultBehavior(3);
                    getZinssatzLabel().setBehavior(3);
                    getZinssatzField().setBehavior(3);
                    
                    // Whether the quote panel is shown for product type 2 depends only on the
                    // feature set.
                    if(!AppSession.getInstance().getFeatureSet().isQuoteEnabled()){
                        getQuotePanel().setBehavior(3);
                    }
                    else
                        getQuotePanel().resetBehavior();
                    break;
                    
                case 3:
                    getDepotPanel().setBehavior(3);
                    getQuotePanel().setBehavior(3);
                    break;
                    
                
                case 5:
                    getEmissionPanel().setBehavior(3);
                    getRueckzahlungPanel().setBehavior(3);
                    
                    // For product type 5 the quote settings come from updateDepotBehavior, which
                    // updateForCountry runs again whenever the country changes.
                    updateDepotBehavior();

                    getZinssatzField().          setDefaultBehavior(3);
                    getZinssatzLabel().          setDefaultBehavior(3);
                    getZinssatzLabel().setBehavior(3);
                    getZinssatzField().setBehavior(3);

                    getKontoDepotNrField().        setBehavior(4);
                    getKontoDepotNrLabel().        setBehavior(3);
                    getKontoDepotNrField().        setBehavior(3);
                    break;
            }
    }
    
    
    
    /**
     * Setzt die Behaviors der Felder gemaess dem aktuellen Zustand
     */
    @Override
    public void refreshBehaviors(){
        // Called at the end of refreshAll, from onStateChanged and from the price-list flag
        // listener. Outside safe mode the search button is set to behavior 2 on every call.
        if (!AppSession.getInstance().isSafeMode() ) {
            getSearchButton().setBehavior(2);
        }
        // Only the initialized branch sets the identification fields; the other branch resets
        // title, type, Weiteres and country but leaves ValorenNr, ISIN and UID as they are.
        if ( AppSession.getInstance().isInitialized()){
            getValorenNrField().setBehavior(1);
            getIsinField().setBehavior(1);
            getUidField().setBehavior(1);
            getTitelField().setBehavior(1);
            getArtField().setBehavior(1);
            getWeiteresButton().setBehavior(1);
            getStaatField().setBehavior(1);
            //
            // Eintragshilfe bei Darlehen/Wertschriften
            //
            if ( AppSession.getInstance().getProductType() == 3 ) {
                getEmissionField().setBehavior(1);
                getRueckzahlungField().setBehavior(1);
                getZinssatzField().setBehavior(1);
                //
                Double var =(Double)AppSession.getInstance().getData().getValue("child(WV0_BZinssatzVariable)");
                // A flag value above 0.0 marks a variable rate, and the field text is replaced by
                // "VAR." instead of the bound number.
                if ( var!= null && var>0.0){
                    getZinssatzField().setText("VAR.");
                }
            }
            // The root pane is null while the panel is not inside a window. The saved default
            // button is null until a search field has gained the focus.
            if (getRootPane()!=null) {
                getRootPane().setDefaultButton(getSavedDefaultButton());
            }
        } else {
            getTitelField().resetBehavior();
            getArtField().resetBehavior();
            getWeiteresButton().resetBehavior();
            getStaatField().resetBehavior();
            //
            // Eintragshilfe bei Darlehen/Wertschriften
            //
            if (AppSession.getInstance().getProductType() == 3 ) {
                getEmissionField().resetBehavior();
                getRueckzahlungField().resetBehavior();
            }
        }
        // This step runs last in both branches, so the Weiteres button's behavior always follows
        // whether WV0_CWeitereAngaben holds text: 1 if it does, 3 if it is empty.
        String angabe = (String)AppSession.getInstance().getData().getValue("child(WV0_CWeitereAngaben)");
        if (ch.talterio.jfw.util.StringUtil.isNotEmpty(angabe)) {
            getWeiteresButton().setBehavior(1);
        } else {
            getWeiteresButton().setBehavior(3);
        }
        
        
    }
    
    
    /**
     * Bindet die Aktionen an die Felder
     */
    private void bindActions() {
        // The search button's action is built by the factory with this panel as its only argument.
        getSearchButton().setAction(ch.talterio.jfw.action.ActionFactory.create(ch.talterio.depot.action.PanelAction.class,
        new Object[] { this }));
    }
    
    
    
    /**
     * All listeners observe child paths of the session data record. nameListener is registered on
     * three paths, and WV0_NWertschriftArt and WV0_NStaat each carry two listeners.
     */
    private void addPropertyListeners(){
        //
        // Neuberechnen wenn der Wert "aus Kursliste" sich aendert
        //
        PropertyChangeListener AusKurslisteListener = new PropertyChangeListener(){
            
            @Override
            public void propertyChange(PropertyChangeEvent evt){
                // Only Double values trigger a refresh; a null or other value is ignored.
                if (evt.getNewValue() instanceof Double) {
                    refreshBehaviors();
                }
            }
        };
        //
        // Gestalt des Wertschriftpanels aendern beim Erfassen eines Wertschrifttypes
        //
        PropertyChangeListener WertschriftListener = new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent evt){

                // A cleared security type (null or empty string) leaves the panel as it is.
                if (evt.getNewValue()==null || "".equals(evt.getNewValue()))
                    return;
                // The session is marked initialized before refreshAll so that refreshBehaviors
                // takes its initialized branch for the new type.
                boolean needsInit = !AppSession.getInstance().isInitialized();
                if (needsInit)
                    AppSession.getInstance().setInitialized(true);
                attachDataSource();
                try{
                    refreshAll();
                }
                catch (KlNotAvailableException ex){
                    ErrorDialogs.showError("_Kursliste","_Kursliste.KeineVerbindung");
                    //Eintragshilfe Kursliste einlesen fehlgeschlagen (oder auch abgeschaltet)
                    AppSession.getInstance().disableKursliste();
                }
                // Switzerland is set as default only when no country is stored and the country
                // field does not have behavior 4; the tax-credit percentage is then cleared to
                // null.
                if (AppSession.getInstance().getData().getValue("child(WV0_NStaat)")==null
                        &&
                        getStaatField().getBehavior()!=4)
                {
                    try
                    {
                        long staatSchweiz=AppSession.getInstance().getKurslistenReader().getCountryIdByIsoCode(null, "CH");
                        AppSession.getInstance().getData().setValue("child(WV0_NStaat)",new Long(staatSchweiz),true);
                        AppSession.getInstance().getData().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)",null,true);
                    }
                    catch (KlNotAvailableException ex){
                        ErrorDialogs.showError("_Kursliste","_Kursliste.KeineVerbindung");
                        //Eintragshilfe Kursliste einlesen fehlgeschlagen (oder auch abgeschaltet)
                        AppSession.getInstance().disableKursliste();
                    }
                }
                
            }
            
        };
        //
        // Wenn sich der Staat aendert, die pauschale Steueranrechnung neu setzen
        //
        PropertyChangeListener staatListener = new PropertyChangeListener(){
            
            @Override
            public void propertyChange(PropertyChangeEvent evt){
                // Null or empty country values are ignored, so clearing the country keeps the last
                // tax credit.
                if(evt.getNewValue()==null || "".equals(evt.getNewValue()))
                    return;
                try {
                    applyPauschalTaxCredit();
                    // A country choice also counts as initialization, like a security type choice.
                    boolean needsInit = !AppSession.getInstance().isInitialized();
                    if (needsInit){
                        AppSession.getInstance().setInitialized(true);
                    }
                    updateForCountry(((Double)evt.getNewValue()).intValue());
                }
                catch (KlNotAvailableException ex){
                    ErrorDialogs.showError("_Kursliste","_Kursliste.KeineVerbindung");
                    //Eintragshilfe Kursliste einlesen fehlgeschlagen (oder auch abgeschaltet)
                    AppSession.getInstance().disableKursliste();
                }
            }
        };
        //
        // Wenn sich der Zinssatz aendert schauen ob der Zinssatz Variabel ist.
        //
        PropertyChangeListener zinssatzListener = new PropertyChangeListener(){
            
            @Override
            public void propertyChange(PropertyChangeEvent evt){
                
                // Registered on the variable-rate flag, so the flag is read again from the record;
                // a flag of 0 or null leaves the field text unchanged.
                if (evt.getNewValue() instanceof Double) {
                    Double zinssatzVariabel = (Double)AppSession.getInstance().getData().getValue("child(WV0_BZinssatzVariable)");
                    if(zinssatzVariabel!= null && zinssatzVariabel>0)
                        getZinssatzField().setText("VAR.");
                }
                
            }};
        //
        // Wertschrift nachfuehren, sobald eine Wertart gesetzt ist.
        //
        PropertyChangeListener nameListener = new PropertyChangeListener(){
            
            @Override
            public void propertyChange(PropertyChangeEvent evt){
                
                // The updater runs only when a type is selected in the combo, a data record exists
                // and WV0_NWertart is set.
                if(getArtField().getSelectedItem()!=null  && AppSession.getInstance().getData()!= null &&
                        AppSession.getInstance().getData().getValue("child(WV0_NWertart)") != null)
                    WertschriftUpdater.update(AppSession.getInstance().getData());
            }
            };
        // Name, security type and country changes all go through nameListener.
        AppSession.getInstance().getData().addPropertyChangeListener(nameListener,"child(WV0_CName)");
        AppSession.getInstance().getData().addPropertyChangeListener(nameListener,"child(WV0_NWertschriftArt)");
        AppSession.getInstance().getData().addPropertyChangeListener(nameListener,"child(WV0_NStaat)");
        AppSession.getInstance().getData().addPropertyChangeListener(WertschriftListener,"child(WV0_NWertschriftArt)");
        AppSession.getInstance().getData().addPropertyChangeListener(AusKurslisteListener,"child(WV0_BAusKursliste)");
        AppSession.getInstance().getData().addPropertyChangeListener(staatListener,"child(WV0_NStaat)");
        AppSession.getInstance().getData().addPropertyChangeListener(zinssatzListener,"child(WV0_BZinssatzVariable)");
    }
    
    /**
     * Setzt die Behaviors aller Felder neu
     */
    private void refreshAll() throws KlNotAvailableException {
        
        // Resets the data fields, then enables fields per security type, then calls
        // refreshBehaviors, then adjusts for the country, shows the IUP hint and applies the lock
        // floors and the forced search. Each step can override the one before it.
        int wertschriftTyp = AppSession.getInstance().getWertschriftTyp();
        //
        // Alle Datenfelder zuruecksetzen
        //
        getStaatField().resetBehavior();
        getValorenNrField().resetBehavior();
        getIsinField().resetBehavior();
        getUidField().resetBehavior();
        getTitelField().resetBehavior();
        getArtField().resetBehavior();
        getEmissionField().resetBehavior();
        getRueckzahlungField().resetBehavior();
        getZinssatzField().resetBehavior();
        getSearchButton().resetBehavior();
        getInfoLabel().resetBehavior();
        // The tooltip is updated here, so any call of refreshAll also refreshes the price-list
        // tooltip and icon.
        updateKurslisteTooltip();
        
        // Product type 3 gets the standard labels first; security type 5 below switches them to
        // the loan labels again. Example: product type 3 with security type 5 ends with the loan
        // label keys.
        if ( AppSession.getInstance().getProductType() == 3 ) {
            setTitleLabels(true);
        }
        // The hint panel starts at behavior 3 on each refresh and only changes below when the IUP
        // condition holds.
        getHinweisPanel().setBehavior(3);
        getWeiteresButton().setBehavior(1);

        //
        // Wichtigster Part: jetzt die entsprechenden Felder freigeben.
        //
        switch (wertschriftTyp) {
            
            // Security types without a case keep the reset behaviors from above.
            case 5:
                getSearchButton().setBehavior(2);
                getInfoLabel().setBehavior(3);
                getValorenNrField().setBehavior(4);
                getIsinField().setBehavior(4);
                getUidField().setBehavior(4);
                getKontoDepotNrField().setBehavior(4);
                getZinssatzField().setBehavior(0);
                setTitleLabels(false);
                break;
                
            case 6:
            case 11:
            case 13:
            case 14:
                getValorenNrField().setBehavior(0);
                getIsinField().setBehavior(0);
                getUidField().setBehavior(0);
                getKontoDepotNrField().setBehavior(4);
                getZinssatzField().setBehavior(0);
                break;
                
            case 7:
                getWeiteresButton().setBehavior(3);
                // kein break: weiter wie Typ 10
            case 10:
                getSearchButton().setBehavior(2);
                getInfoLabel().setBehavior(3);
                getValorenNrField().setBehavior(4);
                getIsinField().setBehavior(4);
                getUidField().setBehavior(4);
                getKontoDepotNrField().setBehavior(0);
                getZinssatzField().setBehavior(0);
                break;
                
            case 8:
            case 9:
            case 22:
                getSearchButton().setBehavior(2);
                getInfoLabel().setBehavior(3);
                break;
                
            case 12:
                getSearchButton().setBehavior(2);
                getZinssatzField().setBehavior(4);
                getValorenNrField().setBehavior(0);
                getIsinField().setBehavior(0);
                getUidField().setBehavior(0);
                getKontoDepotNrField().setBehavior(4);
                break;
                
            case 24:
            case 25:
                getSearchButton().setBehavior(2);
                break;
                
        }
        
        // refreshBehaviors runs after the switch, so in an initialized session ValorenNr, ISIN and
        // UID end at behavior 1 whatever the switch set, and the Weiteres button follows
        // WV0_CWeitereAngaben.
        refreshBehaviors();
        /*
         * Anpassen der Felder beim initialen Anzeigen des Panels
         */
        Double staat=(Double)AppSession.getInstance().getData().getValue("child(WV0_NStaat)");
        // Country adjustments only apply when a country is stored; its double id is truncated to
        // the list key.
        if(staat!=null)
            updateForCountry(staat.intValue());
        //
        // Melde Hinweis, wenn bei IuP-Erfassung ein Ertrag negativ ist
        //
        boolean iup = AppSession.getInstance().getBoolean("child(WV0_BKlIup)");
        // Both yield values are read as NumericValue elements, so they must exist in the record.
        double ertragOhneVst = ((NumericValue)AppSession.getInstance().getData().getElement("child(WV0_NErtragOhneVstKursliste)")).getDoubleValue();
        double ertragMitVst = ((NumericValue)AppSession.getInstance().getData().getElement("child(WV0_NErtragMitVstKursliste)")).getDoubleValue();
        // Example: IUP set, ertragMitVst -3.5 and ertragOhneVst 0.0 show the translated hint and
        // set the Weiteres button to 3; with both at 0.0 nothing changes.
        if(iup && (ertragMitVst < 0 || ertragOhneVst < 0)){
            getWeiteresButton().setBehavior(3);
            
            String hinweis = ch.talterio.jfw.Translator.getInstance().translate("_Hinweis.IUPnegErtrag");
            getHinweisPanel().setMessage(hinweis);
            getHinweisPanel().setBehavior(1);
            
        }
        //
        // Gesperrte Felder mindestens auf Behavior 1 setzen
        //
        if ( AppSession.getInstance().isIdentificationLocked() ) {
            // Locked fields are raised to at least behavior 1 and never lowered: 0 becomes 1,
            // while 3 or 4 stay as they are.
            getTitelField().               setBehavior(max(getTitelField().getBehavior(),1));
            getIsinField().                setBehavior(max(getIsinField().getBehavior(),1));
            getKontoDepotNrField().        setBehavior(max(getKontoDepotNrField().getBehavior(),1));
            getValorenNrField().           setBehavior(max(getValorenNrField().getBehavior(),1));
        }

        // The details lock applies the same floor of 1 to the detail fields.
        if ( AppSession.getInstance().isDetailsLocked() ) {
            getDepotField().               setBehavior(max(getDepotField().getBehavior(),1));
            getEmissionField().            setBehavior(max(getEmissionField().getBehavior(),1));
            getRueckzahlungField().        setBehavior(max(getRueckzahlungField().getBehavior(),1));
            getQuoteField().               setBehavior(max(getQuoteField().getBehavior(),1));
            getStaatField().               setBehavior(max(getStaatField().getBehavior(),1));
            getUidField().                 setBehavior(max(getUidField().getBehavior(),1));
            getArtField().                 setBehavior(max(getArtField().getBehavior(),1));
            getZinssatzField().            setBehavior(max(getZinssatzField().getBehavior(),1));
        }
        // 
        // Untersuche, ob die Suche immer aktiv sein muss.
        //
        if ( AppSession.getInstance().getForceSearch() != null && AppSession.getInstance().getForceSearch() ) {
            // getForceSearch is checked for null before unboxing. This is the last step, so a
            // forced search overrides every earlier setting of the search button.
            getSearchButton().setBehavior(2);
        }

    }
    
    /**
     * Anpassen der Felder beim Wechsel des Staates
     */
    private void updateForCountry(int staatID)throws KlNotAvailableException{
        // Unknown country keys change nothing. Only product type 5 changes the depot field; the
        // quote behavior is refreshed for every product type except 3.
        ListEntry countryEntry = AppSession.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(staatID);
        if (countryEntry!=null){
            Country country = (Country)countryEntry.getValue();
            //
            // Setzt Depot US Automatisch auf Schweiz!!!
            //
            if (country.getCountry().equals("US")){
                switch (AppSession.getInstance().getProductType()) {
                    case 5 : {
                        if (!AppSession.getInstance().isDetailsLocked()) {
                            // The checkbox is checked only when the behavior was not already 0,
                            // that is on the change to US and not again on later US events.
                            if ( getDepotField().getBehavior() != 0 ) {
                                getDepotField().setBehavior(0);
                                updateDepotCheckbox( true );
                            }
                        }
                        break;
                    }
                }
            } else {
                switch (AppSession.getInstance().getProductType()) {
                    case 5 : {
                        // For any other country in product type 5 the box is cleared and its
                        // behavior reset, even when details are locked.
                        updateDepotCheckbox( false );
                        getDepotField().resetBehavior();
                        break;
                    }
                }
            }
            if ( AppSession.getInstance().getProductType() != 3 ) {
                updateDepotBehavior();
            }
        }
    }
    
    /**
     * Setzt die Behaviors der Beteiligungsquote
     */
    private void updateDepotBehavior(){
        
        // Without the quote feature the whole quote panel gets behavior 3. Otherwise security
        // types 1, 3, 8 and 9 get behavior 0 or 4 depending on isQuoteEditable, types 2 and 4 get
        // 4, and any other type keeps the quote field's current behavior.
        if (!AppSession.getInstance().getFeatureSet().isQuoteEnabled()){
            
            getQuotePanel().setBehavior(3);

        } else {
            
            getQuotePanel().resetBehavior();
            
            switch ( AppSession.getInstance().getWertschriftTyp() ) {
                
                case 1:
                case 3:
                case 8:
                case 9:
                if (AppSession.getInstance().getFeatureSet().isQuoteEditable()){
                    
                    getQuoteField().setBehavior(0);
                    
                }
                else{
                    
                    getQuoteField().setBehavior(4);

                }
                    break;
                case 2:
                case 4:
                
                getQuoteField().setBehavior(4);
                    
                    break;
                
            }
            
        }
        
    }
    
    /**
     * false sets the loan label keys, true the standard ones; the keys are translated by the
     * labels.
     */
    private void setTitleLabels(boolean aktie_gnsch) {
        if (!aktie_gnsch) {
            getTitelLabel().setText("_Wertschrift.TitelbezeichnungDarlehen");
            getEmissionLabel().setText("_Wertschrift.EmissionDarlehen");
        }
        else {
            getTitelLabel().setText("_Wertschrift.Titelbezeichnung");
            getEmissionLabel().setText("_Wertschrift.Emission");
        }
    }
    
    
    /**
     * Ladt die Combo-Boxen mit Defaultwerten
     */
    private void loadComboBoxes() throws KlNotAvailableException {
        
        // Product types other than 2, 3 and 5 keep the type combo's existing model.
        ResourceBundle resourceBundle = Locales.getInstance().getResources();
        IKlKurslistenReader klkreader = AppSession.getInstance().getKurslistenReader();
        
        switch ( AppSession.getInstance().getProductType() ) {
            
            case 2:
                getArtField().setListModel(new ListModel(resourceBundle.getList("WertschriftArtAktien")));
                break;
                
            case 3:
                getArtField().setListModel(new ListModel(resourceBundle.getList("WertschriftArtObligationen")));
                break;
                
            
            case 5:
                getArtField().setListModel(new ListModel(resourceBundle.getList("WertschriftArtAktienDA1")));
                break;
                
        }
        
        ItemList items = resourceBundle.getList(ProductTypes.getVermoegensartKey( AppSession.getInstance().getProductType() ));
        // In the light feature set the entry with key 20 is dropped and the order is kept.
        // Example: keys 10, 20, 30 become 10, 30.
        if (AppSession.getInstance().getFeatureSet().isLight()){
            // Eintrag mit Schluessel 20 entfernen
            ItemList updItems = new ItemList();
            ListEntry current;
            for (int i=0; i<items.getSize(); i++){
                current = (ListEntry)items.getElementAt(i);
                if (current.getKey()!=20){
                    updItems.add(current);
                }
                
            }
            getVermoegensartField().setListModel(new ListModel(updItems));
            
        }
        else
            getVermoegensartField().setListModel(new ListModel(items));
        // Foreign-only sessions get a country list without Switzerland.
        if (AppSession.getInstance().isForeignOnly())
            getStaatField().setListModel(new ListModel(klkreader.getAllCountriesNoSwitzerland(null)));
        else
            getStaatField().setListModel(new ListModel(klkreader.getAllCountries(null)));
        
    }
    
    
    
    /**
     * Bindet die Felder
     */
    private void bindFields() {
        
        // spezielle Standard-Helfer:
        getStaatField().      setComboBinding(new ComboBinding(getStaatField()));
        getArtField().        setComboBinding(new ComboBinding(getArtField()));
        getVermoegensartField().setComboBinding(new ComboBinding(getVermoegensartField()));
        
        getDepotField().      setCheckBinding(new CheckBinding(getDepotField()));
        
        getWeiteresButton(). setHighlighting(true);
        
        // Each field is bound to a child path of the session data record; several of these paths
        // are the ones observed in addPropertyListeners, e.g. WV0_NStaat by staatListener and
        // nameListener.
        getValorenNrField(). bind(AppSession.getInstance().getData(),"child(WV0_NValorNr)");
        getIsinField().      bind(AppSession.getInstance().getData(),"child(WV0_CIsin)");
        getUidField().       bind(AppSession.getInstance().getData(),"child(WV0_CUidNr)");
        getTitelField().     bind(AppSession.getInstance().getData(),"child(WV0_CName)");
        getArtField().       bind(AppSession.getInstance().getData(),"child(WV0_NWertschriftArt)");
        getVermoegensartField().        bind(AppSession.getInstance().getData(),"child(WV0_NVermoegenArt)");
        getStaatField().     bind(AppSession.getInstance().getData(),"child(WV0_NStaat)");
        getWeiteresButton().bind(AppSession.getInstance().getData(),"child(WV0_CWeitereAngaben)");
        getDepotField().     bind(AppSession.getInstance().getData(),"child(WV0_BDepotSchweiz)");
        getQuoteField().     bind(AppSession.getInstance().getData(),"child(WV0_NQuoteBeteiligung)");
        getZinssatzField().  bind(AppSession.getInstance().getData(),"child(WV0_NZinssatz)");
        getKontoDepotNrField().        bind(AppSession.getInstance().getData(),"child(WV0_CKontoNr)");
        getEmissionField().            bind(AppSession.getInstance().getData(),"child(WV0_DtEmission)");
        getRueckzahlungField().        bind(AppSession.getInstance().getData(),"child(WV0_DtFaelligkeit)");
        
        // Field controller
        getArtField().        setEditController(new ch.talterio.jastine.ui.EditableController());
        getVermoegensartField().        setEditController(new ch.talterio.jastine.ui.EditableController());
        getStaatField().      setEditController(new ch.talterio.jastine.ui.EditableController());
        
        getDepotField().      setCheckController(new CheckBoxController());
        
    }
    
    
    /**
     * Setzt die Datenquelle der UI-Felder
     */
    private void attachDataSource() {
        
        // The depot checkbox and the Weiteres button are not given the data source; all other
        // bound fields are.
        DataSource dataSource  = AppSession.getInstance().getDataSource();
        getValorenNrField().setDataSource(dataSource);
        getIsinField().setDataSource(dataSource);
        getUidField().setDataSource(dataSource);
        getTitelField().setDataSource(dataSource);
        getArtField().setDataSource(dataSource);
        getStaatField().setDataSource(dataSource);
        getVermoegensartField().setDataSource(dataSource);
        getQuoteField().setDataSource(dataSource);
        getZinssatzField().setDataSource(dataSource);
        getKontoDepotNrField().setDataSource(dataSource);
        getEmissionField().setDataSource(dataSource);
        getRueckzahlungField().setDataSource(dataSource);
        
    }
    
    
    /**
     * Setzt den Staat auf die Schweiz, sofern keine der Ausnahmen zutrifft.
     */
    private void setDefaultCountrySwitzerland() throws KlNotAvailableException{
        
        // Switzerland is written only for a new record with no country preset, a product type that
        // allows a default country, a session not yet initialized and an unlocked country. The
        // price-list lookup of "CH" may throw to the caller.
        if (!AppSession.getInstance().isExistingRecord()){
            if (!AppSession.getInstance().isCountryPreset()){
                if  ( !ProductRules.hasNoDefaultCountry( AppSession.getInstance().getProductType() )){
                    if(!AppSession.getInstance().isInitialized()
                    && ! AppSession.getInstance().isCountryLocked() ){
                        long staatSchweiz =
                        AppSession.getInstance().getKurslistenReader().getCountryIdByIsoCode(null, "CH");
                        AppSession.getInstance().getData().setValue("child(WV0_NStaat)",new Long(staatSchweiz),true);
                    }
                }
            }
        }
    }
    
    
    /**
     * Bei einem Statuswechsel den Dialog updaten (namentlich das Behavior der Controls)
     */
    @Override
    public void onStateChanged() {
        // Outside input mode, or once initialized, only the behaviors are refreshed. Price-list
        // errors are handled as in init: dialog, then price list disabled.
        if (AppSession.getInstance().isInputMode()){
            if (!AppSession.getInstance().isInitialized()){
                try{
                    setDefaultCountrySwitzerland();
                }
                catch (KlNotAvailableException ex){
                    ErrorDialogs.showError("_Kursliste","_Kursliste.KeineVerbindung");
                    //Eintragshilfe Kursliste einlesen fehlgeschlagen (oder auch abgeschaltet)
                    AppSession.getInstance().disableKursliste();
                }
            }
        }
        refreshBehaviors();
    }
    
    @Override
    public ValueHolder getEventSink() {
        // The panel itself serves as the event sink, so it must be a ValueHolder through its base
        // class.
        return this;
    }
    
    /**
     * Events, close and activate need no handling here; updates arrive through the property
     * listeners and onStateChanged.
     */
    @Override
    public void onEvent(ValueHolder valueHolder) {
    }
    
    @Override
    public void onClose() {
    }
    
    @Override
    public void onActivate() {
    }
    
    
    @Override
    public boolean isEditable() {
        // Reports editable in every state; read-only handling is done per field, e.g. in
        // updateDepotCheckbox.
        return true;
    }
    
    
    @Override
    public HelpContext getHelpTopic() {
        // No help topic is given for this panel.
        return null;
    }
    
    
    @Override
    public void focusGained(FocusEvent focusEvent) {
        // Suchbutton als Default-Button setzen, solange eines der Suchfelder den Fokus hat;
        //  beim Verlassen wird der vorherige Default-Button wiederhergestellt
        if (focusEvent.getSource() == getValorenNrField()
        || focusEvent.getSource() == getTitelField()
        || focusEvent.getSource() == getIsinField()
        || focusEvent.getSource() == getUidField()) 
        {
            // Check if there is a valid rootPane
            if (getRootPane()!=null) {
                // The cast expects the current default button to be a DefaultButton. Because AWT
                // sends focusLost to the old field before focusGained to the new one, moving from
                // ISIN to UID first restores the saved button and then captures that same button
                // again, not the search button.
                defaultButton = (DefaultButton)getRootPane().getDefaultButton();
                // Prevent  the defaultButton from changing to search
                //  if it is not enabled
                if (getSearchButton().isEnabled()) {
                    // The search button becomes the default only while it is enabled; otherwise
                    // the captured button is set again.
                    getRootPane().setDefaultButton(getSearchButton());
                } else {
                    getRootPane().setDefaultButton(defaultButton);
                }
            }
        }
    }
    
    
    @Override
    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getSource() == getValorenNrField()
        || focusEvent.getSource() == getTitelField()
        || focusEvent.getSource() == getIsinField()
        || focusEvent.getSource() == getUidField()) 
        {
            // Check if there is a valid rootPane
            if (getRootPane()!=null)
                getRootPane().setDefaultButton(defaultButton);
        }
    }
    
    /**
     * refreshBehaviors uses this to reinstall the captured default button.
     */
    public DefaultButton getSavedDefaultButton() {
        return defaultButton;
    }
    
    /**
     * Returns the larger value, with p2 for ties. Example: max(0, 1) gives 1, max(4, 1) gives 4.
     */
    private int max(int p1, int p2) {
        if (p1 > p2)
            return p1;
        else
            return p2;
    }
    
}
