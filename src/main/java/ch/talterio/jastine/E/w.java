/*
 * Wraps a CodeTable and gives its entries converted one by one through jfw.W.B.of, either by code
 * or as a whole list. The wrapper reads the table anew on every call and holds no copy of its
 * entries.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.data.CodeTable;

/**
 * A code table (CodeTable) under the obfuscated name of 006, 007 and 009: its entries as jfw.W.B.
 */
public class w {

    private final CodeTable table;

    public w(CodeTable table) {
        this.table = table;
    }

    /** The table as this type; null for none. */
    public static w of(CodeTable table) {
        return table == null ? null : new w(table);
    }

    public ch.talterio.jfw.W.B getFromKey(int code) {
        // A code the table lacks passes null into of.
        return ch.talterio.jfw.W.B.of(table.getFromKey(code));
    }

    /** The entries of the table, in its order. */
    public java.util.List<ch.talterio.jfw.W.B> entries() {
        java.util.List<ch.talterio.jfw.W.B> entries = new java.util.ArrayList<ch.talterio.jfw.W.B>();
        for (ch.talterio.jfw.code.CodeEntry entry : table.getEntries()) {
            entries.add(ch.talterio.jfw.W.B.of(entry));
        }
        return entries;
    }

}
