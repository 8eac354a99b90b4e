/*
 * Resolves "child(KEY)" paths or bare keys against one row, then reads, writes or returns the
 * element. Subclasses add other names, but all of them go through element(path).
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.TableElement;

/**
 * Access to a row of the tax model (a position, an income or change row) by the paths
 * "child(KEY)": the value of a field, a new value, the element (a table as a model Table). The IUP
 * calculation reads and writes a position through it. The other names of this concept (SecurityEntry
 * of the Kursliste contract, 003 Transaks, 011 jastine.E.CA) extend it.
 */
public class RowAccessor {

    /**
     * When built with the no-argument constructor, this stays null until attach; every lookup
     * needs it set.
     */
    private ch.talterio.jastine.elements.Row row;

    public RowAccessor() {
    }

    public RowAccessor(ch.talterio.jastine.elements.Row row) {
        this.row = row;
    }

    /** Points the accessor at another row. */
    public void attach(Row row) {
        this.row = row.getRow();
    }

    public ch.talterio.jastine.elements.Row getRow() {
        return row;
    }

    /** The value the field shows (Double, String, Calendar); null for an unknown key. */
    public Object getValue(String path) {
        Element element = element(path);
        return element == null ? null : element.currentValue();
    }

    /** Stores the value; the fields that read it recompute. */
    public void setValue(String path, Object value, boolean fire) {
        // The path must name an element; with an unknown key, element is null and the call fails.
        element(path).setValue(value);
    }

    /** The element of the path; a table comes as a model Table. */
    public Object getElement(String path) {
        Element element = element(path);
        return element instanceof TableElement ? new Table((TableElement) element) : element;
    }

    private Element element(String path) {
        // Example: "child(KEY)" loses its first 6 characters and its last one, giving "KEY"; a
        // path without the prefix is used as the key unchanged.
        String key = path.startsWith("child(") ? path.substring(6, path.length() - 1) : path;
        return row.getElement(key);
    }
}
