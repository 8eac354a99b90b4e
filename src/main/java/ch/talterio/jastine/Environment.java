/*
 * Singleton whose getters build a new CodeTables, Resources or core Session object on every call,
 * so nothing is shared between two callers through this class. getInstance and instance return the
 * same object.
 */
package ch.talterio.jastine;

/**
 * The tax-model environment (Jastine): its code tables and configuration, under the name of the
 * 003 form controller and 010's income page.
 */
public class Environment {

    private static final Environment INSTANCE = new Environment();

    public static Environment getInstance() {
        return INSTANCE;
    }

    public static Environment instance() {
        return INSTANCE;
    }

    public ch.talterio.jastine.data.CodeTables getCodeTables() {
        return new ch.talterio.jastine.data.CodeTables();
    }

    public ch.talterio.jastine.data.Resources getResources() {
        return new ch.talterio.jastine.data.Resources();
    }

    public ch.talterio.jastine.core.Session getSession() {
        return new ch.talterio.jastine.core.Session();
    }

}
