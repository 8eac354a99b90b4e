package ch.talterio.E.D;

import java.beans.PropertyChangeListener;

import ch.talterio.tax.table.ColumnDefinition;

/**
 * The columns of a table of the entry dialog (ColumnDefinition) under the obfuscated name of 007.
 */
public class F extends ColumnDefinition {

    public F(String title, Class rowClass, String[] names, int[] widths, PropertyChangeListener listener) {
        super(title, rowClass, names, widths, listener);
    }

}
