/*
 * Adds to the Swing table model what an editor needs per column and cell: a format, a default,
 * display text, and checks for rows and cells.
 */
package ch.talterio.jastine.model;

/**
 * A Swing table model over a table of the tax model, with the column formats, defaults and the
 * row and cell checks.
 */
public interface TableDataModel extends javax.swing.table.TableModel {

    java.text.Format getColumnFormat(int column);

    Object getColumnDefault(int column);

    String getCellText(int row, int column);

    RowValidation getRowValidation(int row);

    CellValidation getCellValidation(int row, int column);

}
