/*
 * Each new model gets a fresh TableRowSorter, so sorting always belongs to the current model, and
 * a view row is mapped back to its model row when the selection is read.
 */
package ch.talterio.jfw.ui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A table of records (search hits): sortable by a column, one record selected at a time; the
 * selected record is given as its index in the model, whatever the sort.
 */
public class DataTable extends JTable {

    private static final long serialVersionUID = 1L;

    public DataTable() {
        super();
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    @Override
    public void setModel(TableModel model) {
        super.setModel(model);
        // JTable's own constructor calls setModel, so even the empty default model gets a sorter;
        // a new model drops the earlier sort.
        setRowSorter(new TableRowSorter<TableModel>(model));
    }

    /** Sorts the rows by the column, ascending. */
    public void setSortColumn(int column) {
        RowSorter<? extends TableModel> sorter = getRowSorter();
        // A column at or beyond the model's column count is ignored, as is a call while no sorter
        // is set.
        if (sorter != null && column < getModel().getColumnCount()) {
            sorter.setSortKeys(java.util.Collections.singletonList(new RowSorter.SortKey(column, SortOrder.ASCENDING)));
        }
    }

    /** The model index of the selected record, -1 without a selection. */
    public int getSelectedRecordIndex() {
        int row = getSelectedRow();
        // With rows sorted, view row 0 may be model row 5; the conversion returns the model index
        // that callers look records up by.
        return row < 0 ? -1 : convertRowIndexToModel(row);
    }

    public ListSelectionModel getRowSelectionModel() {
        return getSelectionModel();
    }

    /** Shows the rows of the model anew. */
    public void refresh() {
        revalidate();
        repaint();
    }

}
