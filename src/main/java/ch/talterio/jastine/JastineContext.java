/*
 * Singleton whose getters build a fresh CodeTables, Configuration, Catalog, ListRegistry or
 * data.CodeTables on every call; nothing is cached, so two calls never return the same object.
 * getConfig goes through getConfiguration, and Locales overrides getListRegistry, so what a caller
 * gets depends on which instance it holds.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.model.Catalog;

/**
 * The code tables and settings of the tax model under the names of the income page and the
 * table cells.
 */
public class JastineContext {

    private static final JastineContext INSTANCE = new JastineContext();

    public static JastineContext getInstance() {
        return INSTANCE;
    }

    public CodeTable getCodeTable() {
        return new CodeTables();
    }

    public Configuration getConfiguration() {
        return new Configuration();
    }

    public Catalog getLookupManager() {
        return new Catalog();
    }

    /** The code tables under the name of the 003 security page. */
    public ch.talterio.jastine.data.ListRegistry getListRegistry() {
        return new ch.talterio.jastine.data.ListRegistry();
    }

    // === The 003 tax-value controller
    public ch.talterio.jastine.data.CodeTables getCodeTables() {
        return new ch.talterio.jastine.data.CodeTables();
    }

    public Configuration getConfig() {
        return getConfiguration();
    }

}
