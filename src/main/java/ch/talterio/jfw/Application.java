/*
 * A singleton whose settings object holds no entries of its own: each getProperty(key) asks
 * AppContext at the moment of the call. Options reads the mode and the debug switch from
 * Environment.CURRENT.
 */
package ch.talterio.jfw;

import ch.talterio.core.AppContext;

import java.util.Properties;

/**
 * The application under the name of the framework: getSettings gives the settings of
 * wv.properties (core.AppContext.getSetting).
 */
public class Application {

    private static final Application INSTANCE = new Application();

    private final Properties settings = new Properties() {
        private static final long serialVersionUID = 1L;

        @Override
        public String getProperty(String key) {
            // Only getProperty(key) is redirected; get, keys and size see the table's own entries,
            // which nothing here fills.
            return AppContext.getInstance().getSetting(key);
        }
    };

    public static Application getInstance() {
        return INSTANCE;
    }

    public Properties getSettings() {
        return settings;
    }

    // === eStA reader: the start of the framework and its options (mode "develop", debug)
    protected Application() {
    }

    /** Registers the application (the class it starts from, its name, the rest as the start gives them). */
    public Application(Class<?> main, String name, Object arg1, Object arg2, Object arg3, Object arg4, boolean gui) {
    }

    /** The start options: the mode and the debug switch of the environment. */
    public static class Options {

        public static boolean has(String mode) {
            // For example, has("develop") is true only when the system property jfw.mode is
            // develop.
            return Environment.CURRENT.isMode(mode);
        }

        public static boolean isDebug() {
            return Environment.CURRENT.isDebug();
        }

    }

}
