/*
 * Describes what a row object answers for the table: editability, class, value, format and label
 * per cell, plus column width and row state. Most methods take both a row and a column index,
 * while getColumnWidth, getNumericValue, getColumnLabel and getColumnKey take only a column.
 */
package ch.talterio.depot.table;

import java.text.Format;

import ch.talterio.jastine.data.PathAccessor;

/**
 * The rules of the rows of a table of the 002 entry dialog (AbstractTableRow; the 005 name is
 * tax.table.TableRow): class, format and editability of each cell, its value, the column's label
 * (its code table) and width, and the row's state. The table model (RowTableModel) keeps one per row.
 */
public interface TableRow {

    boolean isCellEditable(int row, int col);

    Class getColumnClass(int row, int col);

    Object getValueAt(int row, int col);

    void setValueAt(int row, int col, Object value);

    Format getFormat(int row, int col);

    int getColumnWidth(int col);

    boolean isColumnEditable(int row, int col);

    PathAccessor getRowState(int row);

    int getRowCount();

    Object getNumericValue(int col);

    String getColumnLabel(int col);

    boolean isRowFlagged(int row);

    String getColumnKey(int column);

}
