package ch.talterio.jastine;

import ch.talterio.core.AppContext;
import ch.talterio.core.Settings;

/**
 * The session of the tax model under the names of the search: its context is the settings of
 * the tax period (core.AppContext).
 */
public class Session {

    private static final Session INSTANCE = new Session();

    public static Session getInstance() {
        return INSTANCE;
    }

    public Settings getContext() {
        return AppContext.getInstance().getSettings();
    }

}
