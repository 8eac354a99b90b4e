/*
 * Gives access to the context's two securities tables as row tables: the eager singleton hands out
 * a fresh Depots wrapper on each getDepots call, and each wrapper answers from the AppContext
 * table it was given.
 */
package ch.talterio.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;

/**
 * The data of the record under the name of the 001 import task: the securities tables (depots)
 * of the context.
 */
public class DataModel {

    private static final DataModel INSTANCE = new DataModel();

    public static DataModel getInstance() {
        return INSTANCE;
    }

    /** The securities table of the normal list (false) or of the lump-sum (DA-1) list (true). */
    public Depots getDepots(boolean lumpSum) {
        // The table is fetched from the context at call time, so a later call can wrap a different
        // table.
        return new Depots(AppContext.getInstance().getSecurityTable(lumpSum));
    }

    /** A securities table whose rows the 001 task walks as table rows. */
    public static class Depots implements Table {

        private final TableElement table;

        Depots(TableElement table) {
            this.table = table;
        }

        /**
         * Copies the rows present now into a list, so the iterator does not see rows added later;
         * an empty table yields an empty iterator.
         */
        public Iterator<Row> rows() {
            List<Row> rows = new ArrayList<Row>();
            for (int i = 0; i < table.getRowCount(); i++) {
                rows.add(table.getRowAt(i));
            }
            return rows.iterator();
        }

        public String getEntityId() {
            return table.getEntityId();
        }

        public int getRowCount() {
            return table.getRowCount();
        }

        public Row getRowAt(int index) {
            return table.getRowAt(index);
        }

    }

}
