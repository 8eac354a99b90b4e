package ch.talterio.jastine;

/**
 * The tax-model environment (Jastine) under the name of the 003 form controller.
 */
public class Environment {

    private static final Environment INSTANCE = new Environment();

    public static Environment getInstance() {
        return INSTANCE;
    }

    public ch.talterio.jastine.data.CodeTables getCodeTables() {
        return new ch.talterio.jastine.data.CodeTables();
    }

}
