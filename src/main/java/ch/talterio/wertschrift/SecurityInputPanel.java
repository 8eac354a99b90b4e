/*
 * Builds and drives the input form for one security position. Nearly all of its state lives in the
 * AppContext singleton: the model, category, security type and flags. It sets field behavior
 * codes, fills the combo boxes from the list registry and the Kursliste reader, and binds each
 * field to a child node of the shared model. Value listeners then keep the form in step with that
 * model. initialize runs a fixed sequence (behaviors, actions, options, bindings, edit context,
 * defaults for a new entry, listeners, then refreshFields), so the default values are written
 * before this panel's listeners are attached. The panel itself only keeps the root pane's previous
 * default button, so focus on the four search fields can swap in the search button and later
 * restore it.
 */
package ch.talterio.wertschrift;

import ch.talterio.context.AppContext;
import ch.talterio.context.SecurityRules;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.data.EditContext;
import ch.talterio.jastine.data.ListRegistry;
import ch.talterio.jastine.ui.ComboValueConverter;
import ch.talterio.jastine.ui.ToolTipHelper;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.Texts;
import ch.talterio.jfw.collection.ListEntry;
import ch.talterio.jfw.list.ListModelAdapter;
import ch.talterio.jfw.swing.ContentPanel;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.securities.FormEvent;
import ch.talterio.securities.tax.SecurityAssetType;
import ch.talterio.securities.tax.SecurityCategory;
import ch.talterio.search.SecuritySearch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.ToolTipManager;

/**
 * Implements FormContent so a surrounding form can reach the panel and notify it of Kursliste
 * changes. Implements FocusListener so the valor, ISIN, UID and title fields can borrow the root
 * pane's default button while focused.
 */
public class SecurityInputPanel extends SecurityDetailsPanel
                                implements FormContent, FocusListener {

    // default button of the root pane while one of the search fields has the focus
    private JButton savedDefaultButton = null;

    /**
     * Passes the layout to the superclass and then runs the same initialization as the no-argument
     * constructor. A KlNotAvailableException from the Kursliste reader propagates, so no panel is
     * returned.
     */
    public SecurityInputPanel(String fullLayout) throws KlNotAvailableException {
    	super(fullLayout);
        initialize();
    }

    /**
     * Uses the superclass's default layout; otherwise identical to the layout constructor.
     */
    public SecurityInputPanel() throws KlNotAvailableException {
        initialize();
    }

    // initializes the view (behavior, stored values, options, bindings, ...)
    private void initialize() throws KlNotAvailableException {
        // Default behaviors come first, then the type-dependent ones, so category-specific codes
        // are set on top of the defaults.
        setDefaultBehaviors();
        applyBehaviorsForType();

        configureActions();
        populateOptions();
        bindFields();
        // The edit context is attached after the bindings; wa1NListener reattaches it when the
        // security type changes.
        applyModel();
        // Defaults are only written for a new entry, so a stored country or asset type is never
        // overwritten when an existing entry is opened.
        if (AppContext.getInstance().isNewEntry()) {
            applyDefaultValues();
        }
        alignLabelGroups();
        // Listeners are registered after applyDefaultValues, so the default writes do not trigger
        // this panel's dirty flag or refresh logic.
        addValueListeners();
        // refreshFields is run once here with all bindings and listeners in place; it also runs
        // updateBehaviors and, when a country is set, updateCountryDependents.
        refreshFields();
        configureToolTips();
        // These four sources are exactly the ones checked in focusGained and focusLost.
        getValorField().addFocusListener(this);
        getIsinField().addFocusListener(this);
        getUidField().addFocusListener(this);
        getTitelField().addFocusListener(this);
    }

    /**
     * Chooses the search button's tooltip key and icon from the two Kursliste flags. It is called
     * from refreshFields right after the search button's behavior has been reset.
     */
    private void updateKurslisteState() {
        // The result is 0 only when both flags are 0 or empty (a new entry), otherwise 1.
        int wv0BAusKursliste = (!AppContext.getInstance().getBoolean("child(WV0_BAusKursliste)") &&
                                !AppContext.getInstance().getBoolean("child(WV0_BAusKurslisteVorjahr)") ? 0 : 1);

        // Example: current-year flag false and previous-year flag true gives 1, so the Kursliste
        // tooltip and icon are used; both false gives 0 and the category-search variant.
        if (wv0BAusKursliste != 0) {
            getSearchButton().setToolTipText("_Kursliste");
            updateSearchIcon(true);
        }
        else {
            getSearchButton().setToolTipText("_Kategorie.Suche");
            updateSearchIcon(false);
        }
    }

	/**
	 * Configures the tooltip behavior of this panel.
	 */
    private void configureToolTips() {
        // The Weiteres button is removed from the shared ToolTipManager and registered with a
        // helper whose initial delay is zero.
        ToolTipHelper acc = new ToolTipHelper();
        acc.setInitialDelay(0);
        ToolTipManager.sharedInstance().unregisterComponent(getWeiteresButton());
        acc.register(getWeiteresButton());
    }

    /**
     * Looks up the model's country id in the Kursliste country list and writes the PaSta value for
     * that country code and the current security type into the dialog percentage node. If the id
     * has no entry, the node is left as it was. It is called only from staatListener.
     */
    private void updatePauschSteueranrechnung() throws KlNotAvailableException {
    	// Both nodes hold doubles that are truncated to int, e.g. 756.0 becomes the key 756.
    	int wertschriftArt = (int)((Element) AppContext.getInstance().getModel().getNode("child(WV0_NWertschriftArt)")).getDoubleValue();
    	int staat = (int)((Element) AppContext.getInstance().getModel().getNode("child(WV0_NStaat)")).getDoubleValue();
    	
    	ListEntry b = AppContext.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(staat);
    	if (b != null) {
            Country country = (Country) b.getValue();
            double paStaz = AppContext.getInstance().getKurslistenReader().getPaStaValue(country.getCountry(),wertschriftArt);

            AppContext.getInstance().getModel().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)",new Double(paStaz), true);
    	}
    }

    /**
     * The checkbox is only changed for an entry that is not existing or is new. For other entries
     * the stored Depot Schweiz value is kept.
     */
    private void setDepotSchweizChecked(boolean checked) {
        if ( !AppContext.getInstance().isExistingEntry() || AppContext.getInstance().isNewEntry() ) {
            getDepotField().setSelected(checked);
            getDepotField().refresh();
        }
    }

    /**
     * Sets default behavior codes. Exactly one of the info label and the search button gets one,
     * depending on whether search is enabled; the depot, Weiteres and Zinssatz fields always get
     * theirs.
     */
    private void setDefaultBehaviors() {
        if (AppContext.getInstance().isSearchEnabled()) {
            getInfoLabel().setDefaultBehavior(3);
        }
        else {
            getSearchButton().setDefaultBehavior(2);
        }

        getDepotField().setDefaultBehavior(2);
        getWeiteresButton().setDefaultBehavior(1);
        getZinssatzField().setDefaultBehavior(3);
    }

    /**
     * Applies behavior codes that depend on the asset-type visibility flag and on the category.
     */
    private void applyBehaviorsForType() {

        if (AppContext.getInstance().isAssetTypeVisible()) {
            getVermoegensartField().resetBehavior();
        }
        else {
            getVermoegensartLabel().setBehavior(3);
            getVermoegensartField().setBehavior(3);
        }

        // Only categories 2, 3 and 5 are handled; any other category leaves these panels and
        // fields as setDefaultBehaviors left them.
        switch (AppContext.getInstance().getCategory()) {
            case 2:
                getEmissionPanel().setBehavior(3);
                getRueckzahlungPanel().setBehavior(3);
                getDepotPanel().setBehavior(3);
                // The Konto/Depot field is first set to 4 and then to 3 a few lines later, so 3 is
                // what remains after this method.
                getKontoDepotField().setBehavior(4);
                getKontoDepotNrLabel().setBehavior(3);
                getKontoDepotField().setBehavior(3);
                getZinssatzField().setDefaultBehavior(3);
                getZinssatzLabel().setDefaultBehavior(3);
                getZinssatzLabel().setBehavior(3);
                getZinssatzField().setBehavior(3);
                // In category 2 the quote panel follows the quote setting directly. Category 5
                // gets the same choice plus per-type quote field codes through updateDepotAccess.
                if ( !AppContext.getInstance().getSettings().isQuoteEnabled() ) {
                    getQuotePanel().setBehavior(3);
                }
                else {
                    getQuotePanel().resetBehavior();
                }
                break;
            case 3:
                getDepotPanel().setBehavior(3);
                getQuotePanel().setBehavior(3);
                break;
            case 5:
                getEmissionPanel().setBehavior(3);
                getRueckzahlungPanel().setBehavior(3);
                updateDepotAccess();
                getZinssatzField().setDefaultBehavior(3);
                getZinssatzLabel().setDefaultBehavior(3);
                getZinssatzLabel().setBehavior(3);
                getZinssatzField().setBehavior(3);
                getKontoDepotField().setBehavior(4);
                getKontoDepotNrLabel().setBehavior(3);
                getKontoDepotField().setBehavior(3);
                break;
        }

    }

    /**
     * Updates the behavior of single fields; also called from the value listeners.
     */
    @Override
    public void updateBehaviors() {
        // Runs at the end of refreshFields, from kListener and from onKurslisteChanged. It can
        // therefore override codes set earlier in refreshFields, e.g. a read-only entry ends with
        // the valor field at 1 even when the security type set it to 4.
        if (!AppContext.getInstance().isSearchEnabled()) {
            getSearchButton().setBehavior(2);
        }
        
        // The read-only branch sets the identifying fields to 1, and category 3 adds the bond date
        // and rate fields. The editable branch resets only title, art, Weiteres and Staat, plus
        // the category 3 dates; valor, ISIN, UID and Zinssatz are reset by refreshFields instead.
        if (AppContext.getInstance().isReadOnly()) {
			getValorField().setBehavior(1);
			getIsinField().setBehavior(1);
			getUidField().setBehavior(1);
			getTitelField().setBehavior(1);
			getArtField().setBehavior(1);
			getWeiteresButton().setBehavior(1);
				getStaatField().setBehavior(1);

			  if (AppContext.getInstance().getCategory() == 3) {
                  getEmissionField().setBehavior(1);
                  getRueckzahlungField().setBehavior(1);
                  getZinssatzField().setBehavior(1);

                  // A stored variable-rate flag above zero replaces the rate text with "VAR.";
                  // zinssatzListener applies the same rule when the flag changes.
                  Double isZinsSatzVariable = (Double)AppContext.getInstance().getModel().getValue("child(WV0_BZinssatzVariable)");
                  if (isZinsSatzVariable != null && isZinsSatzVariable.doubleValue() > 0) {
                      getZinssatzField().setText("VAR.");
                  }
			  }

            // The root pane is null until the panel is placed in a window; the button restored is
            // the one saved by focusGained.
            if ( getRootPane() != null )
			    getRootPane().setDefaultButton( getDefaultButton2() );
		}
		else {
			getTitelField().resetBehavior();
			getArtField().resetBehavior();
			getWeiteresButton().resetBehavior();
				getStaatField().resetBehavior();

			  if (AppContext.getInstance().getCategory() == 3) {
                  getEmissionField().resetBehavior();
                  getRueckzahlungField().resetBehavior();
			  }
		}

		// Taste bei vorhandener Bemerkung enablen
        String weiteres = (String) AppContext.getInstance().getModel().getValue("child(WV0_CWeitereAngaben)");
        // This runs after both branches, so it decides the Weiteres button's final code here.
        // Example: read-only with no stored text first sets 1, then this sets 3.
        if (StringTools.hasText(weiteres)) {
            getWeiteresButton().setBehavior(1);
        }
        else {
            getWeiteresButton().setBehavior(3);
        }

    }

	private void configureActions() {
	    // the search button opens the security search for the position, locked to its category
		getSearchButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The current row and category are read when the button is clicked, not when the
				// listener is created.
				SecuritySearch.searchForRow(SecurityInputPanel.this, AppContext.getInstance().getCurrentRow(),
						AppContext.getInstance().getCategory());
			}
		});
	}

    // registers all the value listeners for this panel
    private void addValueListeners() {

        // Reacts only to Double values from WV0_BAusKursliste; a null or non-Double new value
        // leaves the behaviors unchanged.
        PropertyChangeListener kListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent epEvent) {
                if (epEvent.getNewValue() instanceof Double) {
                    updateBehaviors();
                }
            }
        };
        // Runs when the security type changes. It ignores null and empty values, marks the entry
        // dirty unless it is read-only, reattaches the edit context and reruns refreshFields. If
        // the Kursliste cannot be reached, an error is shown, the Kursliste is disabled and the
        // country step below still runs.
        PropertyChangeListener wa1NListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent ep) {
                if (ep.getNewValue() == null || "".equals(ep.getNewValue())) {
                    return;
                }

                if (!AppContext.getInstance().isReadOnly()) {
                    // set dirty
                    AppContext.getInstance().setDirty(true);
                }
                applyModel();
                try {
                    refreshFields();
                }
                catch (KlNotAvailableException e) {
                  MessageDialog.showError("_Kursliste","_Kursliste.KeineVerbindung");
                  AppContext.getInstance().disableKursliste();
                }
                
                // Staat setzen
                if (getStaatField().getBehavior() != 4) {
                    Object staat = AppContext.getInstance().getModel().getValue("child(WV0_NStaat)");
                    if (staat == null) {
                        try {
                            long chID = AppContext.getInstance().getKurslistenReader().getCountryIdByIsoCode(null,"CH");
                            AppContext.getInstance().getModel().setValue("child(WV0_NStaat)", new Long(chID), true);
                            AppContext.getInstance().getModel().setValue("child(WV0_NPauschSteueranrechnungProzentInDlg)", null, true);
                        }
                        catch (KlNotAvailableException e) {
                          MessageDialog.showError("_Kursliste","_Kursliste.KeineVerbindung");
                          AppContext.getInstance().disableKursliste();
                        }
                    }
                }
            }
        };
        
        // Applies SecurityRules to the whole model, but only when an art is selected and
        // WV0_NWertart is set. Otherwise a name, type or country change does nothing here.
        PropertyChangeListener nameAndCountryChangedListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent ep) {
                if (getArtField().getSelectedItem() != null) {
                    if (AppContext.getInstance().getModel() != null && AppContext.getInstance().getModel().getValue("child(WV0_NWertart)") != null)
                        SecurityRules.apply(AppContext.getInstance().getModel());
                }
            }
        };
        
        AppContext.getInstance().getModel().addValueListener(nameAndCountryChangedListener,"child(WV0_CName)");
        AppContext.getInstance().getModel().addValueListener(nameAndCountryChangedListener,"child(WV0_NWertschriftArt)");
        AppContext.getInstance().getModel().addValueListener(nameAndCountryChangedListener,"child(WV0_NStaat)");
        
        // WV0_NWertschriftArt has two listeners: the rules listener above and wa1NListener.
        AppContext.getInstance().getModel().addValueListener(wa1NListener,"child(WV0_NWertschriftArt)");
        AppContext.getInstance().getModel().addValueListener(kListener,"child(WV0_BAusKursliste)");
        
        // Runs when the country changes. It ignores null and empty values, recomputes the PaSta
        // percentage, marks the entry dirty unless it is read-only, and updates the US-dependent
        // depot fields. The new value is taken as a Double and truncated to the country id.
        PropertyChangeListener staatListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent ep) {
                if (ep.getNewValue() == null || "".equals(ep.getNewValue())) {
                    return;
                }
                try {

                    updatePauschSteueranrechnung();

                    if ( !AppContext.getInstance().isReadOnly() ) {
                        // set the dirty flag
                        AppContext.getInstance().setDirty(true);
                    }
                    updateCountryDependents(((Double)ep.getNewValue()).intValue());
                }
                catch (KlNotAvailableException e) {
                  MessageDialog.showError("_Kursliste","_Kursliste.KeineVerbindung");
                  AppContext.getInstance().disableKursliste();
                }
            }
        };
        AppContext.getInstance().getModel().addValueListener(staatListener,"child(WV0_NStaat)");
        
        PropertyChangeListener zinssatzListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent epEvent) {
                // Only a Double value of the flag triggers the check; the flag is then read back
                // from the model, not from the event.
                if ((epEvent.getNewValue() instanceof Double)) {
                    Double isZinsSatzVariable = (Double)AppContext.getInstance().getModel().getValue("child(WV0_BZinssatzVariable)");
                    if (isZinsSatzVariable != null && isZinsSatzVariable.doubleValue() > 0) {
                        getZinssatzField().setText("VAR.");
                    }
                }
            }
        };
        AppContext.getInstance().getModel().addValueListener(zinssatzListener,"child(WV0_BZinssatzVariable)");
    }

    // Kurslistencheck oder Securitykategorie abhängig setzen
    private void refreshFields() throws KlNotAvailableException {
        // Security type and category are separate values: the category drives
        // applyBehaviorsForType, and the security type drives the switch below.
        int securityCategoryInDialog = AppContext.getInstance().getSecurityType();
        getStaatField().resetBehavior();
        getValorField().resetBehavior();
        getIsinField().resetBehavior();
        getUidField().resetBehavior();
        getTitelField().resetBehavior();
        getArtField().resetBehavior();
        getEmissionField().resetBehavior();
        getRueckzahlungField().resetBehavior();
        getZinssatzField().resetBehavior();
        getSearchButton().resetBehavior();
        getInfoLabel().resetBehavior();

		// The tooltip and icon are updated after the search button's reset and before the switch
		// may give it code 2.
		updateKurslisteState();

        // Category 3 starts with the standard labels; security type 5 below switches them to the
        // Darlehen keys.
        if (AppContext.getInstance().getCategory() == 3) {
            setTitleLabels(true);
        }

        // These are baselines: security type 7 and the later IUP and tax statement checks set the
        // Hinweis to 1, and updateBehaviors finally decides the Weiteres button.
        getHinweis().setBehavior(3);
        getWeiteresButton().setBehavior(1);
        // Security types not listed keep the behaviors reset above.
        switch (securityCategoryInDialog) {
            case 5:
                getSearchButton().setBehavior(2);
                getInfoLabel().setBehavior(3);
                getValorField().setBehavior(4);
                getIsinField().setBehavior(4);
                getUidField().setBehavior(4);
                getKontoDepotField().setBehavior(4);
                getZinssatzField().setBehavior(0);
                setTitleLabels(false);
                break;

            case 6:
            case 11:
            case 13:
            case 14:
                getValorField().setBehavior(0);
                getIsinField().setBehavior(0);
                getUidField().setBehavior(0);
                getKontoDepotField().setBehavior(4);
                getZinssatzField().setBehavior(0);
                break;

            // Type 7 falls through into type 10, so it gets the same field codes plus a formatted
            // Festgeld hint.
            case 7:
                getWeiteresButton().setBehavior(3);
                String text = Texts.getInstance().format("_Hinweis.Festgeld", new String[] {"200"});
                getHinweis().setMessage(text);
                getHinweis().setBehavior(1);
                // no break
            case 10:
                getSearchButton().setBehavior(2);
                getInfoLabel().setBehavior(3);
                getValorField().setBehavior(4);
                getIsinField().setBehavior(4);
                getUidField().setBehavior(4);
                getKontoDepotField().setBehavior(0);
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
                getValorField().setBehavior(0);
                getIsinField().setBehavior(0); 
                getUidField().setBehavior(0);
                getKontoDepotField().setBehavior(4);
                break;

            case 24:
            case 25:
                getSearchButton().setBehavior(2);
                break;

            default:
                break;
        }
        
        // Runs after the switch, so read-only and Weiteres rules win over the per-type codes.
        updateBehaviors();
        
        // Country-dependent depot and quote settings are applied only when a country is stored.
        Double d = (Double) AppContext.getInstance().getModel().getValue("child(WV0_NStaat)");
        if ( d != null ) {
        		updateCountryDependents(d.intValue());
        }
        
        boolean bKlIup = AppContext.getInstance().getBoolean("child(WV0_BKlIup)");
        double nErtragG = ((Element) AppContext.getInstance().getModel().getNode("child(WV0_NErtragOhneVstKursliste)")).getDoubleValue();
        double nErtragN = ((Element) AppContext.getInstance().getModel().getNode("child(WV0_NErtragMitVstKursliste)")).getDoubleValue();

        // Example: bKlIup true with an income of -0.5 in either field shows the IUP hint. This
        // replaces any Festgeld hint set by type 7.
        if (bKlIup && (nErtragN < 0.0 || nErtragG < 0.0) ) {
            getWeiteresButton().setBehavior(3);
            String hinweisText1 = Texts.getInstance().get("_Hinweis.IUPnegErtrag");
            getHinweis().setMessage(hinweisText1);
            getHinweis().setBehavior(1);
        }
        
        // Comes last so it overrides everything above. The hint shows the Kursliste value followed
        // by the statement id in brackets, and each listed field is raised to at least behavior 1.
        if ( AppContext.getInstance().isFromTaxStatement() ) {
            String esta = ((Element) AppContext.getInstance().getModel().getNode("child(WV0_CESteuerAuszugId)")).stringValue();
            String ak = ((Element) AppContext.getInstance().getModel().getNode("child(WV0_CAusKursliste)")).stringValue();
            getHinweis().setMessageKey("_EStA.is_EStA_Info",new String[] { ak + " [" + esta + "]" });

            getHinweis().setBehavior(1);
            // max keeps higher codes: a field at 0 becomes 1, while one at 4 stays 4.
            getDepotField().setBehavior(max(getDepotField().getBehavior(),         1));
            getEmissionField().setBehavior(max(getEmissionField().getBehavior(),   1));
            getRueckzahlungField().setBehavior(max(getRueckzahlungField().getBehavior(),1));

            getTitelField().setBehavior(max(getTitelField().getBehavior(),1));
            getIsinField().setBehavior(max(getIsinField().getBehavior(),1));
            getKontoDepotField().setBehavior(max(getKontoDepotField().getBehavior(),1));
            getQuoteField().setBehavior(max(getQuoteField().getBehavior(),1));
            getStaatField().setBehavior(max(getStaatField().getBehavior(),1));
            getUidField().setBehavior(max(getUidField().getBehavior(),1));
            getValorField().setBehavior(max(getValorField().getBehavior(),1));
            getArtField().setBehavior(max(getArtField().getBehavior(),1));
            getZinssatzField().setBehavior(max(getZinssatzField().getBehavior(),1));
        }
    }

    // reagiert auf änderung des staates ....
    private void updateCountryDependents(int staat) throws KlNotAvailableException {

        // An unknown country id changes nothing, including the quote settings.
        ListEntry b = AppContext.getInstance().getKurslistenReader().getAllCountries(null).getFromKey(staat);
        if (b != null) {
            Country country = (Country) b.getValue();
            if ( country.getCountry().equals("US") ) {
                switch (AppContext.getInstance().getCategory()) {
                case 5:
                	// For a US country in category 5, the depot field is set to 0 and checked,
                	// except for tax statement entries or when it is already 0.
                	if ( !AppContext.getInstance().isFromTaxStatement() && getDepotField().getBehavior() != 0 ) {
                		getDepotField().setBehavior(0);
	                    setDepotSchweizChecked(true);
                    }
                    break;
                    
                default:
                    break;
                }
            }
            else {
                switch (AppContext.getInstance().getCategory()) {
                case 5:
                    // Any other country in category 5 unchecks Depot Schweiz (subject to the
                    // new-entry rule in setDepotSchweizChecked) and resets the field.
                    setDepotSchweizChecked(false);
                    getDepotField().resetBehavior();
                    break;
                    
                default:
                    break;
                }
            }
            // Every category except 3 reapplies the quote settings, category 2 included, although
            // applyBehaviorsForType already set its quote panel.
            if (AppContext.getInstance().getCategory() != 3) {
                updateDepotAccess();
            }
        }
    }
    
    /**
     * Sets quote panel and field codes from the settings and the security type. With quotes
     * disabled, only the panel is set to 3 and the field is left alone.
     */
    private void updateDepotAccess() {
        
        if ( !AppContext.getInstance().getSettings().isQuoteEnabled() ) {
            getQuotePanel().setBehavior(3);
        }
        else {
            getQuotePanel().resetBehavior();

        	// Types 1, 3, 8 and 9 get 0 when quotes are editable and 4 otherwise; types 2 and 4
        	// always get 4; other types keep the field's current code.
        	switch (AppContext.getInstance().getSecurityType()) {
        		case 1:
        		case 3:
        		case 8:
                case 9:
                    if (AppContext.getInstance().getSettings().isQuoteEditable()) {
                        getQuoteField().setBehavior(0);
                    }
                else {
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
    
    // Label setzen
    private void setTitleLabels(boolean standard) {
        // false selects the Darlehen label keys and true the standard ones; both the title and
        // emission labels change together.
        if ( !standard ) {
            getTitelLabel().setText("_Wertschrift.TitelbezeichnungDarlehen");
            getEmissionLabel().setText("_Wertschrift.EmissionDarlehen");
        }
        else {
            getTitelLabel().setText("_Wertschrift.Titelbezeichnung");
            getEmissionLabel().setText("_Wertschrift.Emission");
        }
    }

    // populates options to the input fields
    private void populateOptions() throws KlNotAvailableException {
        // Only categories 2, 3 and 5 get an art list; for any other category the name stays empty
        // and the art field keeps its current list model.
        ListRegistry rl = ch.talterio.jastine.JastineContext.getInstance().getListRegistry();
        String akt = "";
        if (AppContext.getInstance().getCategory() == 2)
            akt = "WertschriftArtAktien";
        else if (AppContext.getInstance().getCategory() == 3)
            akt = "WertschriftArtObligationen";
        else if (AppContext.getInstance().getCategory() == 5)
            akt = "WertschriftArtAktienDA1";
            
        IKlKurslistenReader countyr   = AppContext.getInstance().getKurslistenReader();

        if ( AppContext.getInstance().getCategory() == 2 || AppContext.getInstance().getCategory() == 3 || AppContext.getInstance().getCategory() == 5)
            getArtField().setListModel(new ListModelAdapter(rl.getList(akt)));
        
        // verm.art
        String txt = SecurityAssetType.getTableName(AppContext.getInstance().getCategory());
        // The asset-type list name comes from SecurityAssetType for the current category.
        getVermoegensartField().setListModel(new ListModelAdapter(rl.getList(txt)));

        // dropdown
        if (AppContext.getInstance().isForeignOnly())
        	getStaatField().setListModel(new ListModelAdapter(countyr.getAllCountriesNoSwitzerland(null)));
        else
        	getStaatField().setListModel(new ListModelAdapter(countyr.getAllCountries(null)));
    }

    // binds the panel fields.
    private void bindFields() {

        // Each combo gets its input handler and the depot checkbox its check handler; the Weiteres
        // button is shown as a text dialog.
        getStaatField().setInputHandler(new ch.talterio.jfw.input.ComboBoxInputHandler(getStaatField()));
        getArtField().setInputHandler(new ch.talterio.jfw.input.ComboBoxInputHandler(getArtField()));
        getVermoegensartField().setInputHandler(new ch.talterio.jfw.input.ComboBoxInputHandler(getVermoegensartField()));
        getDepotField().setCheckHandler(new ch.talterio.jfw.input.CheckBoxInputHandler(getDepotField()));
        getWeiteresButton().setTextDialog(true);

        //model bindings
        getValorField().bind(AppContext.getInstance().getModel(), "child(WV0_NValorNr)");
        getIsinField().bind(AppContext.getInstance().getModel(), "child(WV0_CIsin)");
        getUidField().bind(AppContext.getInstance().getModel(), "child(WV0_CUidNr)");
        getTitelField().bind(AppContext.getInstance().getModel(), "child(WV0_CName)");
        getArtField().bind(AppContext.getInstance().getModel(), "child(WV0_NWertschriftArt)");
        getVermoegensartField().bind(AppContext.getInstance().getModel(), "child(WV0_NVermoegenArt)");

        getStaatField().bind(AppContext.getInstance().getModel(), "child(WV0_NStaat)");
        getWeiteresButton().bind(AppContext.getInstance().getModel(), "child(WV0_CWeitereAngaben)");
        getDepotField().bind(AppContext.getInstance().getModel(), "child(WV0_BDepotSchweiz)");

        getQuoteField().bind(AppContext.getInstance().getModel(), "child(WV0_NQuoteBeteiligung)");
        getZinssatzField().bind(AppContext.getInstance().getModel(), "child(WV0_NZinssatz)");
        getKontoDepotField().bind(AppContext.getInstance().getModel(), "child(WV0_CKontoNr)");
        getEmissionField().bind(AppContext.getInstance().getModel(), "child(WV0_DtEmission)");
        getRueckzahlungField().bind(AppContext.getInstance().getModel(), "child(WV0_DtFaelligkeit)");

        // value bindings
        getArtField().setValueConverter(new ComboValueConverter());
        getVermoegensartField().setValueConverter(new ComboValueConverter());
        getStaatField().setValueConverter(new ComboValueConverter());
        getDepotField().setCheckConverter(new ch.talterio.jastine.ui.CheckBoxValueConverter());

    }

    // attaches the current edit context to the fields
    private void applyModel() {

        // The same edit context is given to twelve fields; the depot checkbox and the Weiteres
        // button are not given one.
        EditContext testDoc = AppContext.getInstance().getEditContext();
        getValorField().setEditContext(testDoc);
        getIsinField().setEditContext(testDoc);
        getUidField().setEditContext(testDoc);
        getTitelField().setEditContext(testDoc);
        getArtField().setEditContext(testDoc);
        getStaatField().setEditContext(testDoc);
        getVermoegensartField().setEditContext(testDoc);
        getQuoteField().setEditContext(testDoc);
        getZinssatzField().setEditContext(testDoc);
        getKontoDepotField().setEditContext(testDoc);
        getEmissionField().setEditContext(testDoc);
        getRueckzahlungField().setEditContext(testDoc);
    }

    // sets the default values
    private void applyDefaultValues() throws KlNotAvailableException {
        // Writes defaults into the model. A KlNotAvailableException from the country lookup
        // propagates to the caller: initialize lets it escape, and onKurslisteChanged catches it.
        boolean isManuell = AppContext.getInstance().getBoolean("child(WV0_BManuellErfasst)");

        // vermoegensart
        if (!AppContext.getInstance().isImported() ||  (isManuell && AppContext.getInstance().getSettings().isAssetTypeResetForManual())) {
            int defaultVermoegenArt = AppContext.getInstance().getSettings().getDefaultAssetType();
            AppContext.getInstance().getModel().setValue("child(WV0_NVermoegenArt)", new Integer(defaultVermoegenArt), true);
        }
        
        // staat
        if (!AppContext.getInstance().isImported() && !AppContext.getInstance().isFromPreviousYear() && !SecurityCategory.hasNoDefaultCountry(AppContext.getInstance().getCategory()) && !AppContext.getInstance().isReadOnly() && !AppContext.getInstance().isCountryPreset()) {
            long chID = AppContext.getInstance().getKurslistenReader().getCountryIdByIsoCode(null, "CH");
            AppContext.getInstance().getModel().setValue("child(WV0_NStaat)", new Long(chID), true);
        }       
    }

    @Override
    public void onKurslisteChanged() {
        // Defaults are reapplied only for a new, editable entry, while behaviors are updated in
        // every case.
        if (AppContext.getInstance().isNewEntry() && !AppContext.getInstance().isReadOnly() ) {
            try {
                applyDefaultValues();
            }
            catch (KlNotAvailableException e) {
            	MessageDialog.showError("_Kursliste","_Kursliste.KeineVerbindung");
                AppContext.getInstance().disableKursliste();
            }
        }
        updateBehaviors();
    }

    @Override
    public ContentPanel getPanel() {
        // The panel is its own content panel.
        return this;
    }

    /**
     * The owner is ignored.
     */
    @Override
    public void setOwner(ContentPanel tool) {
    }

    //////////////////////////////////////////////////////
    // interface forms
    //////////////////////////////////////////////////////

    @Override
    public void clearContent() {
    }

    @Override
    public void onClosed() {
    }

    /**
     * The panel always reports valid content and provides no help context.
     */
    @Override
    public boolean isContentValid() {
        return true;
    }

    @Override
    public FormEvent getHelpContext() {
        return null;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Saves the current default button and makes the search button the default while it is
        // enabled. Because Swing delivers focus-lost before focus-gained, moving between two of
        // these fields saves the button restored by focusLost.
        if (e.getSource() == getValorField() || e.getSource() == getTitelField()
            || e.getSource() == getIsinField() || e.getSource() == getUidField()) {
            if (getRootPane() != null) {
                savedDefaultButton = getRootPane().getDefaultButton();
                if (getSearchButton().isEnabled()) {
                    getRootPane().setDefaultButton(getSearchButton());
                }
                else {
                    getRootPane().setDefaultButton(savedDefaultButton);
                }
            }
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Restores the button saved in focusGained, or null if none was saved.
        if (e.getSource() == getValorField() || e.getSource() == getTitelField()
            || e.getSource() == getIsinField() || e.getSource() == getUidField()) {
            if (getRootPane() != null) {
                getRootPane().setDefaultButton(savedDefaultButton);
            }
        }
    }

    /**
     * Returns the saved button; updateBehaviors makes it the root pane default for read-only
     * entries.
     */
    public JButton getDefaultButton2() {
        return savedDefaultButton;
    }
    
    /**
     * Integer maximum, used to raise behavior codes to a floor without lowering higher ones.
     */
    private int max(int i1, int i2) {
        return i1 > i2 ? i1 : i2;
    }
}
