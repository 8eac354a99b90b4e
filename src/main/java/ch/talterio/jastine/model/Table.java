/*
 * Wraps a TableElement for the IUP calculation, turning its rows into new Row views each time they
 * are asked for.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.TableElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A table of the tax model (jastine.elements.TableElement) under the names of the IUP
 * calculation: the row it belongs to, its rows as model Rows, an empty row, adding, removing and
 * clearing rows.
 */
public class Table {

    private final TableElement table;

    public Table(TableElement table) {
        this.table = table;
    }

    public Row getParentRow() {
        return new Row((ch.talterio.jastine.elements.Row) table.getParentElement());
    }

    public Iterator<Row> rowIterator() {
        // The list is a snapshot: rows added or removed later do not show in this iterator.
        List<Row> rows = new ArrayList<Row>();
        for (int i = 0; i < table.getRowCount(); i++) {
            rows.add(new Row(table.getRowAt(i)));
        }
        return rows.iterator();
    }

    /** The first row without values; null when there is none. */
    public Row getEmptyRow() {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getRowAt(i).isEmpty()) {
                return new Row(table.getRowAt(i));
            }
        }
        return null;
    }

    public boolean addRow() {
        // True when the table returned the new row.
        return table.addRow() != null;
    }

    /** Removes the row of the id (Row.getId). */
    public void removeRow(Object id) {
        // The id must be the elements Row from Row.getId, or the cast fails.
        table.removeRow((ch.talterio.jastine.elements.Row) id);
    }

    /** The row at the index; null past the last row. */
    public Row getRowAt(int index) {
        // An index equal to or above the row count gives null.
        return index < table.getRowCount() ? new Row(table.getRowAt(index)) : null;
    }

    public void clear() {
        while (table.getRowCount() > 0) {
            // Removing the last row each time keeps the loop's index valid.
            table.removeRow(table.getRowAt(table.getRowCount() - 1));
        }
    }
}
