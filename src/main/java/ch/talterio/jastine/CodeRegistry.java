/*
 * Holds one shared instance whose getCodeTables builds a new MasterTables on every call, so two
 * calls never return the same object.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.model.MasterTables;

/**
 * The code tables of the tax model (MasterTables) under the name of 010's edit page.
 */
public class CodeRegistry {

    private static final CodeRegistry INSTANCE = new CodeRegistry();

    public static CodeRegistry getInstance() {
        return INSTANCE;
    }

    public MasterTables getCodeTables() {
        return new MasterTables();
    }

}
