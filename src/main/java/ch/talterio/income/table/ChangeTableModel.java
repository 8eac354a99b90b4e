/*
 * Extends DataTableModel with typed access. A row comes back wrapped in a RowCheck, whose
 * findError runs the row's validateRow for an index and converts the result to an
 * IncomeDescriptor.Entry. The source comes back cast to a Table. The pairs getRowAt and rowAt,
 * getData and getRecord, and findError and entryAt are each two names for one call.
 */
package ch.talterio.income.table;

import ch.talterio.income.IncomeDescriptor;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.tax.table.TableRow;

/**
 * The model of a change or income table (005 DataTableModel) under the name of 010's pages: the
 * row check of a row under getRowAt and rowAt.
 */
public class ChangeTableModel extends DataTableModel {

    public ChangeTableModel(TableSpec spec) {
        super(spec);
    }

    public RowCheck getRowAt(int i) {
        // Each call builds a new wrapper around the row, and validation runs only later when
        // findError is called on it.
        return new RowCheck(getRow(i));
    }

    public RowCheck rowAt(int i) {
        return getRowAt(i);
    }

    /** The rows of the table (getSource). */
    public ch.talterio.jastine.data.Table getData() {
        // The cast throws ClassCastException when the source set on the model is not a Table.
        return (ch.talterio.jastine.data.Table) getSource();
    }

    public ch.talterio.jastine.data.Table getRecord() {
        return getData();
    }

    /** Shows the rows anew (fireDataChanged). */
    public void refresh() {
        fireDataChanged();
    }

    /** The check of one row (TableRow.validateRow): its error, null when the row is complete. */
    public static class RowCheck {

        private final TableRow row;

        RowCheck(TableRow row) {
            this.row = row;
        }

        public IncomeDescriptor.Entry findError(int i) {
            // When validateRow returns null, Entry.of keeps it null, so null means the row has no
            // error.
            return IncomeDescriptor.Entry.of(row.validateRow(i));
        }

        public IncomeDescriptor.Entry entryAt(int i) {
            return findError(i);
        }

    }

}
