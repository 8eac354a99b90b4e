/*
 * Extends the model DataTable with defaults: rowIterator passes on to rows, and clearRows and
 * reload both call clear.
 */
package ch.talterio.jastine.data;

import java.util.Iterator;

import ch.talterio.jastine.elements.Row;

/**
 * A table of the tax model (ch.talterio.jastine.elements.TableElement) under the names of the data
 * nodes: rowIterator runs over its rows, clearRows empties it.
 */
public interface DataTable extends ch.talterio.jastine.model.DataTable {

    Iterator<Row> rows();

    default Iterator<Row> rowIterator() {
        return rows();
    }

    default void clearRows() {
        clear();
    }

    // === 002 tables (RowTableModel, AbstractTableRow)
    /** The 002 frame's name of clear: it empties the rows when the security changes (005 clearChanges). */
    default void reload() {
        clear();
    }

    /** The sum of the column over all rows. */
    default double getTotal(String key) {
        // Requires the implementation to be a TableElement, otherwise ClassCastException; the
        // summing itself is left to TableElement.sumColumn.
        return ((ch.talterio.jastine.elements.TableElement) this).sumColumn(key);
    }

}
