/*
 * Singleton that finds an entity's table in the map Session.getModels takes from AppContext.
 * getTables returns the instance itself, so callers can chain getTables().lookup(entity).
 */
package ch.talterio.jastine;

import ch.talterio.jastine.data.DataTable;

/**
 * The tax-model environment under the name of the liabilities import: the tables of the record by
 * entity, handed on to the context.
 */
public class JastineApp {

    private static final JastineApp INSTANCE = new JastineApp();

    public static JastineApp getInstance() {
        return INSTANCE;
    }

    public JastineApp getTables() {
        return this;
    }

    /** The table of the entity; null when the record has none. */
    public DataTable lookup(String entity) {
        return Session.getInstance().getModels().get(entity);
    }

}
