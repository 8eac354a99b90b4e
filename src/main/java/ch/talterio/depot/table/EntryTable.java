/*
 * Specializes ChangesTable for a RowTableModel, asking the model and its row objects for per-cell
 * code tables and formats.
 */
package ch.talterio.depot.table;

import java.text.Format;

import ch.talterio.tax.table.ChangesTable;

/**
 * The table of the 002 entry dialog (ChangesTable) over a RowTableModel: the code table (list
 * name) and format of a cell come from the row of the cell; clearRows resets the table.
 */
public class EntryTable extends ChangesTable {

    private static final long serialVersionUID = 1L;

    private RowTableModel rowModel() {
        return (RowTableModel) getModel();
    }

    /** The code table of the cell's combo box (the column's label); null for none. */
    public String getListName(int row, int column) {
        // The view column is converted to its model index so a moved column still finds its label;
        // the row index is used as given.
        return rowModel().getLabel(row, convertColumnIndexToModel(column));
    }

    @Override
    public Format getCellFormat(int row, int column) {
        return rowModel().getRow(row).getFormat(row, convertColumnIndexToModel(column));
    }

    /** Drops the open edit and the selection and shows the rows of the model anew (reset). */
    public void clearRows() {
        reset();
        // The check guards the cast in rowModel; for any other model only reset runs.
        if (getModel() instanceof RowTableModel) {
            rowModel().fireTableDataChanged();
        }
    }

}
