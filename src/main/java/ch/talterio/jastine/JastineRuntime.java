/*
 * Singleton that builds a new Configuration and MasterTables on every call and keeps no state.
 * getVariables passes on the map of the AppContext singleton as it receives it.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.model.MasterTables;

/**
 * The code tables and settings of the tax model under the names of the tax-value editor.
 */
public class JastineRuntime {

    private static final JastineRuntime INSTANCE = new JastineRuntime();

    public static JastineRuntime getInstance() {
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return new Configuration();
    }

    public MasterTables getMasterTables() {
        return new MasterTables();
    }

    // === eStA import: the variables of the record, kept by the context
    public java.util.Map<String, ch.talterio.jastine.vars.NumericVariable> getVariables() {
        return ch.talterio.core.AppContext.getInstance().getVariables();
    }

}
