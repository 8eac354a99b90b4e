/*
 * Both lookups call MasterTables.getTable, so each call builds a fresh table and an unknown name
 * gives an empty one.
 */
package ch.talterio.jastine.model;

/**
 * MasterTables under the names of the form controllers and table cells.
 */
public class Catalog extends MasterTables {

    public ValueTable getEntries(String name) {
        return getTable(name);
    }

    public LookupList getLookupList(String name) {
        return getTable(name);
    }

}
