/*
 * Acts as a lazily created singleton that forwards tax-year, Kursliste and record lookups to the
 * core AppContext and answers feature flags from JfwSettings. The settings sources are registered
 * only inside the first getInstance call, so isFeatureOn sees them only after getInstance has run
 * at least once. FormSettings is created once per instance but reads the core context on every
 * call, so its year follows the core context's current tax year.
 */
package ch.talterio.wv;

import ch.talterio.jastine.model.Application;
import ch.talterio.jfw.JfwSettings;
import ch.talterio.kursliste.IKlKurslistenReader;
import ch.talterio.wv.defaults.WertschriftenDefaults;
import ch.talterio.wv.features.AppFeatureSettings;
import ch.talterio.wv.features.FeatureDefaults;

/**
 * The application context under the name the wv package (prior-year take-over, feature flags)
 * uses: hands on to core.AppContext. When it is first asked for, it hands the settings files of
 * the package to the framework's settings (JfwSettings): the program's features
 * (wvFeatures.properties) before their defaults, then the defaults of the securities list.
 */
public class AppContext {

    private static AppContext instance;

    private final FormSettings formSettings = new FormSettings();

    /**
     * Synchronized so that two threads cannot both see a null instance and register the settings
     * sources twice.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
            // Registration order is features, then their defaults, then the securities-list
            // defaults; the framework receives them in that order.
            JfwSettings.getInstance().addSettings(AppFeatureSettings.getInstance2());
            JfwSettings.getInstance().addSettings(FeatureDefaults.getInstance());
            JfwSettings.getInstance().addSettings(WertschriftenDefaults.getInstance());
        }
        return instance;
    }

    public FormSettings getFormSettings() {
        return formSettings;
    }

    /** Finds the program's resources by their names from the root of the class path. */
    public ClassLoader getResourceLoader() {
        // Uses this class's own loader, so resources resolve from wherever this class was loaded.
        return AppContext.class.getClassLoader();
    }

    /** The newer currency and country codes: the Kursliste of the tax period. */
    public IKlKurslistenReader getCodeConverter() {
        return ch.talterio.core.AppContext.getInstance().getKursliste();
    }

    /** Whether the feature flag (FeatureDefaults) is on. */
    public boolean isFeatureOn(String key) {
        return JfwSettings.getInstance().getBoolean(key);
    }

    /** The record (the securities tables) as the transfer layer sees it. */
    public Application getApplication() {
        // Builds a new Application wrapper on each call, around the same core context.
        return new Application(ch.talterio.core.AppContext.getInstance());
    }

    /**
     * The form of the securities list: the year, the table the take-over fills (the list) and the
     * second table of the record (the DA-1 list), whose titles of Wertschriftart 2 move into the
     * list.
     */
    public static class FormSettings {

        public String getTableName() {
            return ch.talterio.core.AppContext.ENTITY_WV;
        }

        public String getPriorTableName() {
            return ch.talterio.core.AppContext.ENTITY_DA1;
        }

        public int getFormYear() {
            return ch.talterio.core.AppContext.getInstance().getTaxYear();
        }

    }

}
