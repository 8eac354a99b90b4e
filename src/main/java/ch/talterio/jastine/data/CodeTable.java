/*
 * Keeps entries keyed by code; only code in this package can add, and readers get single lookups
 * or copies.
 */
package ch.talterio.jastine.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ch.talterio.jfw.code.CodeEntry;

/**
 * A code table: its entries by code, in the order of the table.
 */
public class CodeTable {

    /**
     * Insertion-ordered: adding a code twice replaces the entry but keeps its first position.
     */
    private final Map<Integer, CodeEntry> entries = new LinkedHashMap<Integer, CodeEntry>();

    void add(CodeEntry entry) {
        entries.put(Integer.valueOf(entry.getCode()), entry);
    }

    /** The entry of the code; null when the table has none. */
    public CodeEntry getFromKey(int code) {
        return entries.get(Integer.valueOf(code));
    }

    /** The entries of the named code table, for a choice list. */
    public ch.talterio.jastine.model.ValueTable getCodes(String name) {
        // Ignores this table's entries and asks a new MasterTables by name.
        return new ch.talterio.jastine.model.MasterTables().getTable(name);
    }

    public List<CodeEntry> getEntries() {
        // A copy, so callers cannot change the table through it.
        return new ArrayList<CodeEntry>(entries.values());
    }

}
