/*
 * Lets a table definition be written with 002 member names: implementers give getType, getHeaders
 * and getName, and the default methods answer getRowClass, getColumnHeaders and getTitle from
 * them. The remaining abstract methods have no default and must all be given.
 */
package ch.talterio.depot.table;

import java.beans.PropertyChangeListener;

import ch.talterio.tax.table.TableDefinition;

/**
 * The definition of a table of the 002 entry dialog (ColumnSpec) under its 002 names: the row type
 * is the row class, the headers the column headers, the name the title of the TableDefinition.
 */
public interface ColumnMetadata extends TableDefinition {

    Class getType();

    String[] getDescriptions();

    String[] getColumnNames();

    String[] getHeaders();

    int[] getWidths();

    String getName();

    Class[] getEditorClasses();

    int getColumnCount();

    PropertyChangeListener getListener();

    default Class getRowClass() {
        return getType();
    }

    default String[] getColumnHeaders() {
        return getHeaders();
    }

    default String getTitle() {
        return getName();
    }

}
