/*
 * Joins the model's Field with the data nodes' DataTable, so one table element answers to both.
 * Row counting, column sums, per-column listeners and row insertion all come from the implementing
 * element.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A table of the tax model under the names of the model fields (one of
 * ch.talterio.jastine.elements.TableElement); clearRows (of the data nodes' DataTable) empties it.
 */
public interface TableField extends Field, ch.talterio.jastine.data.DataTable {

    int getRowCount();

    double sumColumn(String column);

    void addColumnListener(Element listener, String column);

    void removeColumnListener(Element listener, String column);

    /** Inserts a new row at the index. */
    ch.talterio.jastine.elements.Row insertRow(int index);

}
