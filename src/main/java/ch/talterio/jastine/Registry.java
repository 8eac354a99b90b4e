/*
 * Singleton whose getCodeTables builds a new MasterTables on every call, so the instance itself
 * holds no tables.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.model.MasterTables;

/**
 * The code tables under the name of the position dialog.
 */
public class Registry {

    private static final Registry INSTANCE = new Registry();

    public static Registry getInstance() {
        return INSTANCE;
    }

    public MasterTables getCodeTables() {
        return new MasterTables();
    }

}
