/*
 * Holds a table's column keys, header labels and widths, plus optional descriptions and column
 * classes, and returns them through getters and setters as a TableDefinition. The constructor
 * looks up a header label for each key through Resources. It also keeps a property-change listener
 * that other table code can fetch with getListener.
 */
package ch.talterio.tax.table;

import ch.talterio.jfw.Resources;

import java.beans.PropertyChangeListener;

/**
 * Standard TableDefinition implementation for an arbitrary amount of columns
 */
public class ColumnDefinition implements TableDefinition
{
    String title = null;
    private Class rowClass = null;
    private int[] widths;
    private String[] names;
    private String[] labels;
    private String[] descriptions;
    private Class[] columnClasses;
    private PropertyChangeListener listener;

/**
 * labels starts as the caller's names array, so the loop overwrites that same array with the
 * html-wrapped labels. this.names is a separate copy that keeps the original keys. A key with no
 * resource label stays as its own header.
 */
public ColumnDefinition(String title, Class rowClass, String[] names,
                        int[] widths, PropertyChangeListener l) {
    this.rowClass = rowClass;
    this.title = title;
    this.names = new String[names.length];
    this.labels = names;

    Resources res = Resources.getInstance();
    for (int i = 0; i < names.length; i++) {
        this.names[i] = names[i];
        String label = res.getString(names[i]);
        if (label != null)
            labels[i] = "<html>" + label + "</html>";
    }
    this.widths = widths;
    this.listener = l;
    }

    public Class getRowClass() {
        return rowClass;
    }

    public void setRowClass(Class rowClass) {
        this.rowClass = rowClass;
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    public String[] getColumnKeys() {
        return names;
    }


    public String[] getColumnHeaders() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public int[] getWidths() {
        return widths;
    }

    public void setWidths(int[] widths) {
        this.widths = widths;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class[] getColumnClasses() {
        return this.columnClasses;
    }

    public void setColumnClasses(Class[] classes) {
        this.columnClasses = classes;
    }

    /**
     * Counts the header labels, not the keys, so after setLabels the count follows the new array.
     */
    public int getColumnCount() {
        return labels.length;
    }

    public PropertyChangeListener getListener() {
        return this.listener;
    }
}
