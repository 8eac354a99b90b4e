/*
 * Holds no tables: each getTable looks the name up anew in the Jastine singleton's
 * CodeTableProvider.
 */
package ch.talterio.jastine.data;

import ch.talterio.jastine.Jastine;

/**
 * The code tables of the tax model (Jastine's CodeTableProvider) under the name of the 003 page
 * controllers.
 */
public class CodeTables {

    /** The table of that name; null when there is none. */
    public CodeTable getTable(String name) {
        return Jastine.instance().getCodeTables().getTable(name);
    }

}
