/*
 * Turns a cell value into a check box's ticked state; values that are neither Boolean nor Number,
 * null included, untick the box.
 */
package ch.talterio.tax.table;

import java.awt.Component;

import javax.swing.AbstractButton;

/**
 * Sets the value of a table cell into a check box: ticked for true or a number other than 0.
 */
public final class CheckBoxSupport {

    private CheckBoxSupport() {
    }

    public static void setValue(Component checkBox, Object value) {
        // For example, 0.5 ticks the box and 0 does not.
        boolean selected = value instanceof Boolean ? ((Boolean) value).booleanValue()
                : value instanceof Number && ((Number) value).doubleValue() != 0;
        ((AbstractButton) checkBox).setSelected(selected);
    }

}
