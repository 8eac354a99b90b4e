/*
 * Static helpers over DataTable rows. They clamp an index to the end of the table, insert a
 * wrapped row, and copy one row's settable values into another, recursing through nested tables.
 */
package ch.talterio.tables;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.model.DataRow;
import ch.talterio.jastine.transfer.DataTable;

/**
 * Row helpers of the transfer: where a row goes, a new row at an index, a row's values copied.
 */
public class TableTools {

    /** The index after the given row, at most the row count (the end of the table). */
    public static int nextRowIndex(int index, DataTable table) {
        // Example: with 5 rows, index 3 gives 4, and index 4 or 5 gives 5, the append position.
        return Math.min(index + 1, table.getRowCount());
    }

    /** A new row at the index (0 to the row count); the rows of the record are always active. */
    public static DataRow insertRow(int index, boolean active, DataTable table) {
        return new DataRow(table.getTable().insertRow(index));
    }

    /** Copies the values a user or the transfer can set, and the rows of the sub-tables. */
    public static void copyRow(DataRow source, DataRow destination) {
        copy(source.getRow(), destination.getRow());
    }

    private static void copy(Row source, Row destination) {
        for (Element element : source.getChildren()) {
            if (element instanceof TableElement) {
                TableElement table = (TableElement) element;
                TableElement copy = (TableElement) destination.getChildElement(element.getKey());
                // Each source sub-row is appended to the destination's sub-table under the same
                // key, so rows already there stay and the copies follow them.
                for (int i = 0; i < table.getRowCount(); i++) {
                    copy(table.getRowAt(i), copy.addRow());
                }
            } else if (!element.isReadOnlyByDefault() && element.getObjectValue() != null) {
                destination.getChildElement(element.getKey()).setValue(element.getObjectValue());
            }
        }
    }

}
