/*
 * Extends the entry-dialog table model with row access, row-source operations and a change notice,
 * each through a small object made per call. v wraps the row at an index so its check can be run,
 * ฅ works on the current row source, and ฆ fires the data-changed event after the source was
 * altered.
 */
package ch.talterio.F.D;

import ch.talterio.F.J;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.tax.table.TableRow;

/**
 * The model of a table of the entry dialog (DataTableModel, 007 E.D.I) under the obfuscated name
 * of 009: v a row, ฅ the rows of the record, ฆ tells the table that they changed.
 */
public class I extends ch.talterio.E.D.I {

    public I(F definition) {
        super(definition);
    }

    /** getRow */
    public Row v(int row) {
        return new Row(getRow(row));
    }

    /** getSource */
    public Rows ฅ() {
        return new Rows();
    }

    /** fireDataChanged */
    public void ฆ() {
        fireDataChanged();
    }

    /** A row of the table: G checks it (validateRow). */
    public static class Row {

        private final TableRow row;

        Row(TableRow row) {
            this.row = row;
        }

        /** validateRow: the first error of the row; null when it has none */
        public J._A G(int index) {
            // Returns null when validateRow does, otherwise a new J._A copying message, row and
            // column, so callers never handle the HelpTopic type.
            HelpTopic.ValidationError error = row.validateRow(index);
            return error == null ? null : new J._A(error.getMessage(), error.getRow(), error.getColumn());
        }

    }

    /** The rows of the record (getSource): ě clear, ĥ commit, c setRowCount. */
    public class Rows {

        public void ě() {
            getSource().clear();
        }

        public void ĥ() {
            getSource().commit();
        }

        public void c(int count) {
            getSource().setRowCount(count);
        }

    }

}
