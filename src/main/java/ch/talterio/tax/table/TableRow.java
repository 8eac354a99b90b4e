/*
 * Declares per-cell behaviour that one object answers for all the rows of a table, which is why
 * most methods take a row index beside the column. The methods that take only a column answer
 * without a row. In TableRowSource, getCellText reads whichever row the previous cell call
 * touched, so it must follow a call for the wanted row.
 */
package ch.talterio.tax.table;

import java.text.Format;

import ch.talterio.jastine.model.RowValidation;
import ch.talterio.securities.ui.HelpTopic;

/**
 * The rules of the rows of a table of the entry dialog (TableRowSource): class, format, lookup and
 * editability of each cell, its value, and the check of a row. The table model (DataTableModel)
 * keeps one per row.
 */
public interface TableRow {

    boolean isCellEditable(int row, int column);

    Class getColumnClass(int row, int column);

    Format getColumnFormat(int row, int column);

    String getColumnDescription(int column);

    boolean isColumnDefaultEditable(int row, int column);

    int getColumnWidth(int column);

    Object getColumnDefault(int column);

    String getCellText(int column);

    RowValidation getRowValidation(int row);

    Object getValueAt(int row, int column);

    void setValueAt(int row, int column, Object value);

    HelpTopic.ValidationError validateRow(int row);

    /** The code table of the cell (a combo box), null for none. */
    String getLookupKey(int row, int column);

}
