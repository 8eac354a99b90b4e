/*
 * Turns the code tables of the running Jastine instance into fresh ValueTable lists, one build per
 * lookup.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.Jastine;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.jfw.model.CodeItem;

/**
 * The code tables of the tax model (codetables.properties through Jastine) as lists for the
 * widgets. A table that does not exist is empty. The other lookup names (Catalog, Registry,
 * JastineContext, JastineRuntime) hand on to it.
 */
public class MasterTables {

    /** The table of that name. */
    public ValueTable getTable(String name) {
        // A new table is built on every call, so a caller may change it without affecting other
        // lookups.
        ValueTable table = new ValueTable();
        CodeTable codes = Jastine.instance().getCodeTables().getTable(name);
        if (codes != null) {
            // Entries keep the code table's order, each wrapped in its own CodeItem.
            for (CodeEntry entry : codes.getEntries()) {
                table.add(new CodeItem(entry));
            }
        }
        return table;
    }

    public ValueTable getCodeTable(String name) {
        return getTable(name);
    }

}
