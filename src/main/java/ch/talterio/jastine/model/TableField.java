package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A table of the tax model under the names of the model fields (one of
 * ch.talterio.jastine.elements.TableElement).
 */
public interface TableField extends Field {

    int getRowCount();

    DataRecord getRowAt(int index);

    double sumColumn(String column);

    void addColumnListener(Element listener, String column);

    void removeColumnListener(Element listener, String column);

    /** Removes every row. */
    default void clearRows() {
        ch.talterio.jastine.elements.TableElement table = (ch.talterio.jastine.elements.TableElement) this;
        while (table.getRowCount() > 0) {
            table.removeRow(table.getRowAt(table.getRowCount() - 1));
        }
    }

    /** Adds a new row; it goes to the end of the table, where every caller inserts it. */
    default void insertRow(int index) {
        ((ch.talterio.jastine.elements.TableElement) this).addRow();
    }

}
