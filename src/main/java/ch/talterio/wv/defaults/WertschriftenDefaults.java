package ch.talterio.wv.defaults;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Implementation layer for specific Jastine WV Feature-Settings
 */
public class WertschriftenDefaults  extends ch.talterio.jfw.defaults.DefaultsProperties
{
    public static final String EWERTSCHRIFTEN_URL_KEY = "valor.eWertschriften.url";

    public static final String EWERTSCHRIFTEN_ENABLED_KEY = "valor.eWertschriften.enabled";

    /**
     * Session flag, separate from EWERTSCHRIFTEN_ENABLED_KEY; the importer turns it off while
     * importing and back on afterwards.
     */
    public static final String EWERTSCHRIFTEN_ENABLED_SESSION_KEY = "valor.eWertschriften.enabledsession";
    
    // --------------------------------------------------------------------
    // Variables
    // --------------------------------------------------------------------
    private static final String DEFAULTS_FILE_NAME = "JstWVDefaults.properties";
    /**
     * Same logger name as FeatureDefaults, so both classes log into one category.
     */
    static final Logger LOG = Logger
            .getLogger("wv.features.JstWVFeaturesDefaultsProperties");
    private static WertschriftenDefaults INSTANCE;

    // -------------------------------------------------------------------
    // Singleton access
    // -------------------------------------------------------------------
    /**
     * Access to the single instance. <br><br>
     * The instance is loaded from a file named <code><b>JstWVDefaults.properties</b></code>.
     * 
     * @return the single instance.
     */
    public static synchronized WertschriftenDefaults getInstance()
    {
        // Created lazily under the class lock; destruct() resets it so the next call loads again.
        if (INSTANCE == null)
        {
            INSTANCE = new WertschriftenDefaults();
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
        try
        {
            // A relative name resolves against this class's package, i.e.
            // ch/talterio/wv/defaults/JstWVDefaults.properties.
            load(WertschriftenDefaults.class
                    .getResourceAsStream(DEFAULTS_FILE_NAME));
        } catch (IOException e)
        {
            // Only logged; the instance is still returned without these defaults.
            LOG.error("Cannot initialize Jastine-Defaults.", e);
        }
    }
}
