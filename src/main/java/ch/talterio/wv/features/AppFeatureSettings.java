/*
 * Holds the application's feature settings as a second singleton next to the inherited
 * FeatureDefaults one. getInstance2 creates it on first call and loadDefaults fills it from
 * wvFeatures.properties, fetched through the AppContext resource loader. destruct clears its
 * values and drops the reference, so the next getInstance2 builds a new instance.
 */
package ch.talterio.wv.features;

import ch.talterio.wv.AppContext;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Implementation layer for specific Jastine Wertschriften Feature-Settings
 */
public class AppFeatureSettings extends FeatureDefaults
{
    // ---------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------

    private static final String FEATURES_FILE_NAME = "wvFeatures.properties";
    /**
     * Logs under its own category, separate from the one FeatureDefaults uses, so load failures of
     * the two files can be told apart.
     */
    static final Logger LOG = Logger
            .getLogger("wv.features.JstWVFeaturesAppDefaultsProperties");

    // --------------------------------------------------------------------
    // Variables
    // --------------------------------------------------------------------
    private static AppFeatureSettings INSTANCE2;

    // -------------------------------------------------------------------
    // Singleton access
    // -------------------------------------------------------------------
    /**
     * Access to the single instance. <br>
     * <br>
     * The instance is loaded from a file named <code><b>wvFeatures.properties</b></code>.
     * 
     * @return the single instance.
     */
    public static synchronized AppFeatureSettings getInstance2()
    {
        // Uses its own field because FeatureDefaults.INSTANCE is private. Calling getInstance on
        // this class still runs the static FeatureDefaults.getInstance and returns a plain
        // FeatureDefaults, not this subclass, so callers wanting these settings must use
        // getInstance2.
        if (INSTANCE2 == null)
        {
            INSTANCE2 = new AppFeatureSettings();
        }
        return INSTANCE2;
    }

    // -------------------------------------------------------------------
    // Public Accessors
    // -------------------------------------------------------------------
    /**
     * Destructs the single instance.
     */
    @Override
    public synchronized void destruct()
    {
        clearDefaults();
        // Resets only INSTANCE2; a FeatureDefaults singleton created through getInstance stays in
        // place.
        INSTANCE2 = null;
    }

    // -------------------------------------------------------------------
    // Implementation methods
    // -------------------------------------------------------------------

    /**
     * loads the defaults.
     */
    @Override
    protected void loadDefaults()
    {
        try
        {
            // Resolves the file through the AppContext resource loader, not relative to this
            // class's package as FeatureDefaults does, so the file's location follows that loader.
            load(AppContext.getInstance().getResourceLoader()
                    .getResourceAsStream(FEATURES_FILE_NAME));
        }
        catch (IOException e)
        {
            // The IOException is logged and not rethrown, so construction goes on with whatever
            // the load had read.
            LOG.error("Cannot initialize Applications JastineWV Feature-Settings.", e);
        }
    }

}
