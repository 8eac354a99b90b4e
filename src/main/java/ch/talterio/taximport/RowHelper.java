/*
 * Static helpers the importers use to append rows to data tables and to bind a row to a view.
 * Binding also makes the row the current row of the common application context. saveAll and flush
 * notify the row listeners of the core context.
 */
package ch.talterio.taximport;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.RowView;
import ch.talterio.jastine.model.CharacterRow;
import ch.talterio.jastine.model.CharacterTable;
import ch.talterio.jastine.model.Characteristics;

/**
 * Row helpers of the eStA importers: appends a row to a table, gives the view a row is filled
 * through, and makes the written rows known (the main list shows them).
 */
public class RowHelper {

    /** Appends a row; its index. */
    public static int addRow(DataTable table) {
        table.addRow();
        // The new row is taken to be the last one, so its index is the count minus one; with three
        // rows before, the new row gets index 3.
        return table.getRowCount() - 1;
    }

    public static CharacterRow appendRow(CharacterTable table) {
        return table.getRowAt(addRow(table));
    }

    public static RowView createRowView(int index, DataTable table) {
        RowView view = new RowView();
        view.setRow(table.getRowAt(index));
        // The row is also made the current row of the common context, a different AppContext class
        // from the one imported above.
        ch.talterio.common.AppContext.getInstance().setRow(table.getRowAt(index));
        return view;
    }

    public static Characteristics toCharacteristics(CharacterRow row, CharacterTable table) {
        Characteristics view = new Characteristics();
        view.bind(row);
        // The cast requires the CharacterRow to be a jastine elements Row.
        ch.talterio.common.AppContext.getInstance().setRow((ch.talterio.jastine.elements.Row) row);
        return view;
    }

    /** The rows written are complete: the list shows them. */
    public static void saveAll() {
        AppContext.getInstance().fireRowsChanged();
    }

    /** The row written is complete. */
    public static void flush() {
        // It does the same as saveAll: every flush fires a rows-changed event.
        saveAll();
    }

}
