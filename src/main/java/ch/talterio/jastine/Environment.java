package ch.talterio.jastine;

/**
 * The code tables and the configuration of the tax model (JastineContext) under the name of
 * 010's income page.
 */
public class Environment {

    private static final Environment INSTANCE = new Environment();

    public static Environment instance() {
        return INSTANCE;
    }

    public ch.talterio.jastine.data.Resources getResources() {
        return new ch.talterio.jastine.data.Resources();
    }

    public ch.talterio.jastine.core.Session getSession() {
        return new ch.talterio.jastine.core.Session();
    }

}
