/*
 * getString goes through the inherited getCodes, so it asks a new MasterTables and ignores this
 * table's own entries.
 */
package ch.talterio.jastine.data;

/**
 * The code tables (CodeTable) under the name of 010's income page: getString gives the entries
 * of the named table.
 */
public class Resources extends CodeTable {

    public ch.talterio.jastine.model.ValueTable getString(String name) {
        return getCodes(name);
    }

}
