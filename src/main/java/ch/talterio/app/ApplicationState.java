package ch.talterio.app;

import ch.talterio.core.AppContext;
import ch.talterio.core.Settings;

/**
 * The application context under the names of the form fields.
 */
public class ApplicationState {

    private static final ApplicationState INSTANCE = new ApplicationState();

    public static ApplicationState getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }

}
