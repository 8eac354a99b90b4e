/*
 * Gives table models default row operations built on count, fetch, add and remove.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;

/**
 * A table of the tax model (ch.talterio.jastine.elements.TableElement) under the names of the
 * table models: appendRow adds a row at the end, clear removes them all, getTableModel tells a
 * Swing table of the rows added and removed.
 */
public interface DataTable {

    int getRowCount();

    Row getRowAt(int index);

    Row addRow();

    void removeRow(Row row);

    default Row appendRow() {
        return addRow();
    }

    default void clear() {
        while (getRowCount() > 0) {
            // Removing from the last index keeps the remaining indexes steady while the loop runs.
            removeRow(getRowAt(getRowCount() - 1));
        }
    }

    /** Adds or removes rows at the end until the table has that many. */
    default void setRowCount(int count) {
        // Example: with 3 rows, setRowCount(5) adds 2 rows at the end, and setRowCount(1) removes
        // the last 2.
        while (getRowCount() > count) {
            removeRow(getRowAt(getRowCount() - 1));
        }
        while (getRowCount() < count) {
            addRow();
        }
    }

    /** The check of the table at commit (the rows are the model's own: nothing is written back). */
    boolean commit();

    default javax.swing.table.TableModel getTableModel() {
        // The implementer must be a TableElement; RowEvents.of hands back the same model for the
        // same table.
        return RowEvents.of((TableElement) this);
    }

}
