package ch.talterio.jastine.data;

/**
 * A Swing table model over a table of the tax model, under the name of the 002 table model
 * (RowTableModel).
 */
public interface DataTableModel extends javax.swing.table.TableModel {
}
