/*
 * Exposes the change-row table's reset, model installation and cell-editing stop under short
 * names, each a direct inherited call with no state of its own. 争 and 习 both run stopEditing, and
 * 予 and 也 both return tryStopEditing's boolean, so the two names of each pair act alike.
 */
package ch.talterio.E.D;

import ch.talterio.tax.table.ChangesTable;
import ch.talterio.tax.table.DataTableModel;

/**
 * The table of the change rows (ChangesTable) under the obfuscated name of 007: 亃 resets it, B
 * installs a model, 争 stops the editing of a cell, 予 tries to; 习 and 也 are the last two under
 * the names of 009.
 */
public class A_2 extends ChangesTable {

    private static final long serialVersionUID = 1L;

    /** reset */
    public void 亃() {
        reset();
    }

    /** applyModel */
    public void B(DataTableModel model) {
        applyModel(model);
    }

    /** stopEditing */
    public void 争() {
        stopEditing();
    }

    /** tryStopEditing */
    public boolean 予() {
        return tryStopEditing();
    }

    /** stopEditing */
    public void 习() {
        stopEditing();
    }

    /** tryStopEditing */
    public boolean 也() {
        return tryStopEditing();
    }

}
