/*
 * Static helper that forwards setting a check box's value to tax.table.CheckBoxSupport.
 */
package ch.talterio.depot.table;

import java.awt.Component;

/**
 * tax.table.CheckBoxSupport under the name of the 002 table cells: sets a cell's value into a
 * check box.
 */
public final class CheckBoxSupport {

    /**
     * Private, so no instance of this helper is ever made.
     */
    private CheckBoxSupport() {
    }

    public static void setValue(Component checkBox, Object value) {
        ch.talterio.tax.table.CheckBoxSupport.setValue(checkBox, value);
    }

}
