/*
 * Supplies the WV feature property keys and a lazily created, synchronized singleton whose values
 * come from wvFeaturesDefaults.properties. getInstance builds the instance on first call,
 * loadDefaults reads the file into the inherited property store, and destruct clears the instance
 * and drops the reference so the next getInstance creates a new one. The String constants are the
 * keys under which each feature's setting is stored, not the settings themselves.
 */
package ch.talterio.wv.features;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Implementation layer for specific Jastine WV Feature-Settings
 */
public class FeatureDefaults extends ch.talterio.jastine.features.FeatureProperties
{
    // ---------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------
    // Testkursliste
    public static final String TEST_KURSLISTE = "test_kursliste";

    // Kursliste feature
    public static final String KURSLISTE_ON = "featureKurslisteOn";

    // Buttons features
    public static final String BUTTONS_BLAETTERN_ON = "featureButtonsBlaetternOn";

    /**
     * Each constant's value must match the key spelled in the properties file. Renaming a constant
     * is harmless, but changing its string breaks lookups against existing files.
     */
    public static final String BUTTONS_LOESCHEN_CLOSE_DIALOG_ON = 
        "featureButtonsLoeschenCloseDialogOn";

    public static final String BUTTONS_NEU_ON = "featureButtonsNeuOn";

    public static final String BUTTONS_LOESCHEN_ON = "featureButtonsLoeschenOn";

    /**
     * The DA1 and plain DA/WV Gratisaktie keys further down are separate entries, so each has to
     * be set on its own.
     */
    public static final String IS_DA1_GRATISAKTIE_EDITABLE_ON = 
        "featureIsDa1GratisaktieEditableOn";

    public static final String IS_QUALI_BETEIL_EDITABLE_ON = "featureIsQualiBeteilEditableOn";

    public static final String IS_QUALI_BETEIL_VISIBLE_ON = "featureIsQualiBeteilVisibleOn";

    public static final String IS_ANTEIL_PROZENT_EDITABLE_ON = 
        "featureIsAnteilProzentEditableOn";

    public static final String IS_KONTO_DEPOT_NR_EDITABLE_ON = 
        "featureIsKontoDepotNrEditableOn";

    public static final String IS_FORMULAR_EDITABLE_ON = "featureIsFormularEditableOn";

    // feature MessageQuestion
    public static final String IS_MESSAGE_QST_CLOSE_DIALOG_ON = 
        "featureIsMessageQStCloseDialogOn";

    public static final String POSTFIX_KURZ_BEZEICHNUNG = "featurePostfixKurzBezeichnung";

    // Gratisaktie Editable toggle on/off
    public static final String IS_GRATISAKTIE_EDITABLE_ON_DA = 
        "featureIsGratisaktieEditableOnDA";

    /**
     * This key and the DA variant above are looked up independently; setting one leaves the other
     * at whatever the file says.
     */
    public static final String IS_GRATISAKTIE_EDITABLE_ON_WV = 
        "featureIsGratisaktieEditableOnWV";
    
    public static final String IS_AUFWENDUNGEN_OFF = 
        "featureIsAufwendungenOff";
    
    public static final String IS_BEZEICHNUNG_NACH_KONTO_NR_ON =
        "featureIsBezeichnungNachKontoNrOn";
    
    public static final String IS_SET_DEFAULT_VERMOEGEN_ART_IF_PERUEB_ON =
       "featureIsSetDefaultVermoegenArtIfPeruebOn";

    public static final String IS_MA_AKTIE_AVAILABLE = "featureIsMaAktieAvailable";
    
    /**
     * Separate from the valor.eWertschriften.* keys in WertschriftenDefaults, which that class
     * reads from JstWVDefaults.properties; this key is read from the feature files.
     */
    public static final String IS_E_WERTSCHRIFTEN_ACTIVE = "featureIsEWertschriftenActive";
    
    public static final String SHOW_DIFFERENZ_WARNING_RAIFFEISEN = "featureShowDifferenzWarningRaiffeisen";
    
    public static final String IS_ZINS_SPARKAPITALIEN = "featureIsZinsSparkapitalien";

    public static final String BUTTONS_HELP_ON = "featureButtonsHelpOn";

    public static final String IS_CONTEXT_SWITCH_ON = "featureIsContextSwitchOn";
    
    public static final String IS_BUCHWERT_PFLICHT = "featureIsBuchwertPflicht";

    public static final String IS_ESTEUERAUSZUG = "featureIsESteuerauszug";

    public static final String IS_BEILAGEN_BUTTON_ON = "featureIsBeilagenButtonOn";

    
    // --------------------------------------------------------------------
    // Variables
    // --------------------------------------------------------------------
    private static final String DEFAULTS_FILE_NAME = "wvFeaturesDefaults.properties";
    /**
     * Same logger name as WertschriftenDefaults.LOG, so log4j hands both classes the same logger
     * and their messages share one category.
     */
    static final Logger LOG = Logger
            .getLogger("wv.features.JstWVFeaturesDefaultsProperties");
    /**
     * Private, so subclasses such as AppFeatureSettings cannot reuse it and keep their own
     * instance field.
     */
    private static FeatureDefaults INSTANCE;

    // -------------------------------------------------------------------
    // Singleton access
    // -------------------------------------------------------------------
    /**
     * Access to the single instance. <br><br>
     * The instance is loaded from a file named <code><b>wvFeaturesDefaults.properties</b></code>.
     * 
     * @return the single instance.
     */
    public static synchronized FeatureDefaults getInstance()
    {
        // The static synchronized method serializes the null check and the creation, so concurrent
        // first calls cannot build two instances.
        if (INSTANCE == null)
        {
            INSTANCE = new FeatureDefaults();
        }
        return INSTANCE;
    }

    // -------------------------------------------------------------------
    // Public Accessors
    // -------------------------------------------------------------------
    /**
     * Destructs the single instance.
     */
    public synchronized void destruct()
    {
        // Clears the outgoing instance before dropping it. A caller that kept the old reference
        // holds an object no longer tied to the singleton, and the next getInstance creates a new
        // one.
        clearDefaults();
        INSTANCE = null;
    }

    // -------------------------------------------------------------------
    // Implementation methods
    // -------------------------------------------------------------------

    /**
     * loads the defaults.
     */
    protected void loadDefaults()
    {
        // A failed read is only logged, not propagated, so getInstance still returns an instance
        // holding whatever was loaded before the failure.
        try
        {
            // A relative name resolves against this class's package, i.e.
            // ch/talterio/wv/features/wvFeaturesDefaults.properties, so the file must sit next to
            // this class.
            load(FeatureDefaults.class
                    .getResourceAsStream(DEFAULTS_FILE_NAME));
        } catch (IOException e)
        {
            // The logged message is the only trace of a failed load; callers get no exception.
            LOG.error("Cannot initialize JastineWV Feature-Defaults.", e);
        }
    }

}
