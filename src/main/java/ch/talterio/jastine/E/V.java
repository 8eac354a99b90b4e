/*
 * Wraps a CodeTableProvider and returns the table of a name, passed through w.of.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.data.CodeTableProvider;

/**
 * The code tables (CodeTableProvider) under the obfuscated name of 006, 007 and 009: B is the
 * table of a name.
 */
public class V {

    private final CodeTableProvider tables;

    public V(CodeTableProvider tables) {
        this.tables = tables;
    }

    /** getTable */
    public w B(String name) {
        return w.of(tables.getTable(name));
    }

}
