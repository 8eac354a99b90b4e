/*
 * A JTable in which every cell shares one ValueCellRenderer and one ValueCellEditor. Each cell's
 * format and lookup come from the rows of the DataTableModel, with view columns converted to model
 * columns. applyModel names the columns by the definition's keys and sets their widths. The
 * editing helpers wrap stopCellEditing and cancelCellEditing so callers can commit an edit, try to
 * commit it, or drop it, and editingStopped puts the selection back on the cell just edited.
 */
package ch.talterio.tax.table;

import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The table of the entry dialog's income and changes rows: the model is a DataTableModel, whose
 * rows give each cell's code table and format; the columns are named by the keys of the table
 * definition and take its widths. Each cell is shown by the ValueCellRenderer and edited by the
 * ValueCellEditor, through the control of its column class and code table.
 */
public class ChangesTable extends JTable {

    private static final long serialVersionUID = 1L;

    private final ValueCellRenderer renderer = new ValueCellRenderer();

    private final ValueCellEditor editor = new ValueCellEditor();

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        return renderer;
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        return editor;
    }

    /** The edited cell stays selected, though the model tells of a change of all its rows. */
    @Override
    public void editingStopped(ChangeEvent e) {
        // Read before calling super, because super removes the editor and the editing row and
        // column then become -1.
        int row = getEditingRow();
        int column = getEditingColumn();
        super.editingStopped(e);
        // The bounds check skips reselection when the row no longer exists after the model
        // changed.
        if (row >= 0 && row < getRowCount()) {
            changeSelection(row, column, false, false);
        }
    }

    /** Shows the model: its columns under the definition's keys, with its widths. */
    public void applyModel(DataTableModel model) {
        setModel(model);
        if (model.getDefinition() instanceof ColumnDefinition) {
            ColumnDefinition definition = (ColumnDefinition) model.getDefinition();
            for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
                TableColumn column = getColumnModel().getColumn(i);
                // Assumes the definition has a key for every column; columns beyond the end of the
                // widths array keep their default width.
                column.setIdentifier(definition.getColumnKeys()[i]);
                if (definition.getWidths() != null && i < definition.getWidths().length) {
                    column.setPreferredWidth(definition.getWidths()[i]);
                }
            }
        }
    }

    private TableRow rowOf(int row) {
        return ((DataTableModel) getModel()).getRow(row);
    }

    /** The code table of the cell's combo box; null for none. */
    public String getLookupKey(int row, int column) {
        return rowOf(row).getLookupKey(row, convertColumnIndexToModel(column));
    }

    public Format getCellFormat(int row, int column) {
        return rowOf(row).getColumnFormat(row, convertColumnIndexToModel(column));
    }

    /** Whether the value in the open editor can be taken. */
    public boolean isEditValid() {
        // Only formatted text fields are checked; with no edit open, or with any other editor, the
        // value counts as valid.
        return !isEditing() || !(getEditorComponent() instanceof JFormattedTextField)
                || ((JFormattedTextField) getEditorComponent()).isEditValid();
    }

    public void stopEditing() {
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
    }

    /** Takes the value of the open editor; false when it cannot be taken and the editor stays open. */
    public boolean tryStopEditing() {
        // Because && binds tighter than ||, an invalid value returns false before stopCellEditing
        // is called, so the editor stays open.
        return !isEditing() || isEditValid() && getCellEditor().stopCellEditing();
    }

    /** Drops the open edit and the selection and shows the rows of the model anew. */
    public void reset() {
        if (isEditing()) {
            // Cancelling discards the typed value instead of storing it.
            getCellEditor().cancelCellEditing();
        }
        clearSelection();
        // For a DataTableModel, the data-changed event makes the table reread all of its rows.
        if (getModel() instanceof DataTableModel) {
            ((DataTableModel) getModel()).fireDataChanged();
        }
    }

    // === 010 edit and income pages: the names they give the change and income tables
    public void installModel(DataTableModel model) {
        applyModel(model);
    }

    public void commitEditing() {
        stopEditing();
    }

    public boolean tryCommitEditing() {
        return tryStopEditing();
    }

    public void endEditing() {
        stopEditing();
    }

}
