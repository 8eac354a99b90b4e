/*
 * Lazily creates one shared instance whose CodeTableProvider reads all code tables once, when the
 * instance is first built. getCodes turns a missing table into an empty list instead of null.
 */
package ch.talterio.jastine;

import java.util.Collections;
import java.util.List;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.data.CodeTableProvider;
import ch.talterio.jfw.code.CodeEntry;

/**
 * The tax-model environment: its code tables.
 */
public class Jastine {

    private static Jastine instance;

    private final CodeTableProvider codeTables = new CodeTableProvider();

    /**
     * Synchronized so that two threads asking at once cannot each build an instance and load the
     * tables twice.
     */
    public static synchronized Jastine instance() {
        if (instance == null) {
            instance = new Jastine();
        }
        return instance;
    }

    public CodeTableProvider getCodeTables() {
        return codeTables;
    }

    /** The entries of the named table, none when there is no such table. */
    public List<CodeEntry> getCodes(String table) {
        CodeTable codes = codeTables.getTable(table);
        return codes == null ? Collections.<CodeEntry>emptyList() : codes.getEntries();
    }

}
