/*
 * Ties a dialog frame to editing its change rows. The constructor builds the frame and then calls
 * the subclass's buildUi, and refreshState is passed on to onRefresh. The protected getters hand
 * out the frame's parts again. The row methods act only on tables whose model is a DataTableModel;
 * for any other model they return without doing anything.
 */
package ch.talterio.securities.ui;

import ch.talterio.jfw.components.HintPanel;
import ch.talterio.jfw.components.Spacer;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.tax.table.ChangesTable;
import ch.talterio.tax.table.DataTableModel;

/**
 * The position entry dialog between its frame {@link SecuritiesDialogBase} and its logic
 * {@link SecurityPanel}: builds the logic once the frame and its pages stand, gives the frame's
 * parts under the names the logic uses, and adds and deletes change rows (the same part as 007
 * E.F_2 and 010 BaseEditPage).
 */
public abstract class SecuritiesEditPage extends SecuritiesDialogBase {

    public SecuritiesEditPage(DialogContext context) throws KlNotAvailableException {
        super(context);
        // The superclass constructor has already run, but subclass field initializers have not, so
        // buildUi must not rely on them.
        buildUi();
    }

    /** Sets the title, behaviours, change table, bindings and listeners of the built frame. */
    protected abstract void buildUi() throws KlNotAvailableException;

    /** The change rows were emptied or taken anew. */
    protected abstract void onRefresh();

    @Override
    protected void refreshState() {
        onRefresh();
    }

    /** The dialog the frame was built for. */
    protected DialogContext getContext() {
        return context;
    }

    protected ChangesTable getTable() {
        return getChangeTable();
    }

    protected SectionTabs getTabbedPane() throws KlNotAvailableException {
        return getTabs();
    }

    protected HintPanel getHintField() {
        return getHintPanel();
    }

    protected Spacer getStatementButton() {
        return getDefaultButton();
    }

    /** Adds a change row at the end and selects it. */
    public void insertRow() {
        if (!(getChangeTable().getModel() instanceof DataTableModel)) {
            return;
        }
        DataTableModel model = (DataTableModel) getChangeTable().getModel();
        // Commits a pending cell edit before appending, so the typed value lands in the row being
        // edited and not after the model has changed.
        getChangeTable().stopEditing();
        model.getSource().appendRow();
        // Selects the first cell of the last row, which is the row just appended.
        getChangeTable().changeSelection(model.getRowCount() - 1, 0, false, false);
    }

    /** Deletes the selected change row; a row taken over from the prior year stays. */
    public void deleteRow() {
        int row = getChangeTable().getSelectedRow();
        if (row < 0 || !(getChangeTable().getModel() instanceof DataTableModel)) {
            return;
        }
        DataTableModel model = (DataTableModel) getChangeTable().getModel();
        // Only the first column's editability decides whether a row may go, so a row whose first
        // cell is locked is kept.
        if (!model.isCellEditable(row, 0)) {
            return;
        }
        // Cancels the open edit rather than committing it and clears the selection before removal,
        // so no editor value is written after its row is gone.
        getChangeTable().reset();
        model.getSource().removeRow(model.getSource().getRowAt(row));
    }

    /**
     * Deletes the change and income rows none of whose columns holds a value (the empty row each
     * table starts with).
     */
    void removeBlankRows() {
        removeBlankRows(this);
    }

    private static void removeBlankRows(java.awt.Container parent) {
        for (java.awt.Component child : parent.getComponents()) {
            if (child instanceof ChangesTable) {
                removeBlankRows((ChangesTable) child);
            } else if (child instanceof java.awt.Container) {
                removeBlankRows((java.awt.Container) child);
            }
        }
    }

    private static void removeBlankRows(ChangesTable table) {
        if (!(table.getModel() instanceof DataTableModel)) {
            return;
        }
        DataTableModel model = (DataTableModel) table.getModel();
        table.stopEditing();
        // Runs from the last row down, so removing a row never shifts the index of a row still to
        // be checked.
        for (int row = model.getRowCount() - 1; row >= 0; row--) {
            boolean blank = true;
            for (int column = 0; column < model.getColumnCount(); column++) {
                Object value = model.getValueAt(row, column);
                // Only null and the empty string count as blank, so a 0 or false keeps the row;
                // with no columns, every row counts as blank.
                blank &= value == null || "".equals(value);
            }
            if (blank) {
                model.getSource().removeRow(model.getSource().getRowAt(row));
            }
        }
    }

}
