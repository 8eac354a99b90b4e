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
            return AppContext.getInstance().getSetting(key);
        }
    };

    public static Application getInstance() {
        return INSTANCE;
    }

    public Properties getSettings() {
        return settings;
    }
}
