/*
 * Singleton that keeps no model of its own: getModel asks AppContext.getInstance anew on each
 * call.
 */
package ch.talterio.jastine;

import ch.talterio.core.AppContext;

/**
 * The tax-model environment under the name of the eStA import: its model (the record) is the
 * context's.
 */
public class JastineApplication {

    private static final JastineApplication INSTANCE = new JastineApplication();

    public static JastineApplication getInstance() {
        return INSTANCE;
    }

    public AppContext getModel() {
        return AppContext.getInstance();
    }

}
