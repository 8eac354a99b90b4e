/*
 * Declares the title, row class, column count, headers and change listener that a table of the
 * entry dialog supplies; it holds no logic of its own.
 */
package ch.talterio.tax.table;

import java.beans.PropertyChangeListener;

/**
 * The definition of a table of the entry dialog: its title, the row class (a TableRowSource), the
 * column headers, and the listener told when the user changes a cell.
 */
public interface TableDefinition {

    Class getRowClass();

    int getColumnCount();

    String[] getColumnHeaders();

    PropertyChangeListener getListener();

    String getTitle();

}
