package ch.talterio.F.D;

import java.beans.PropertyChangeListener;

/**
 * The columns of a table of the entry dialog (ColumnDefinition, 007 E.D.F) under the obfuscated
 * name of 009: C the column keys, D the column headers.
 */
public class F extends ch.talterio.E.D.F {

    public F(String title, Class rowClass, String[] names, int[] widths, PropertyChangeListener listener) {
        super(title, rowClass, names, widths, listener);
    }

    /** getColumnKeys */
    public String[] C() {
        return getColumnKeys();
    }

    /** getColumnHeaders */
    public String[] D() {
        return getColumnHeaders();
    }

}
