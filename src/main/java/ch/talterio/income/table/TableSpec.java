/*
 * Passes a table's title, row class, column names, column widths and property listener unchanged
 * to ColumnDefinition.
 */
package ch.talterio.income.table;

import java.beans.PropertyChangeListener;

import ch.talterio.tax.table.ColumnDefinition;

/**
 * The columns of a table (005 ColumnDefinition) under the name of 010's pages.
 */
public class TableSpec extends ColumnDefinition {

    public TableSpec(String title, Class rowClass, String[] names, int[] widths, PropertyChangeListener l) {
        super(title, rowClass, names, widths, l);
    }

}
