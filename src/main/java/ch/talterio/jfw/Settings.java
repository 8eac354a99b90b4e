/*
 * Gives one shared instance. getProperty and getString are one call, and each reads the setting
 * from AppContext with no caching or default value here.
 */
package ch.talterio.jfw;

/**
 * The settings under the name of the jfw framework: the context's settings (wv.properties; a
 * system property of the same name wins).
 */
public class Settings {

    private static final Settings INSTANCE = new Settings();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return ch.talterio.core.AppContext.getInstance().getSetting(key);
    }

    public String getProperty(String key) {
        return getString(key);
    }

}
