package ch.talterio.jastine.model;

import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.TableElement;

/**
 * A table (a securities table or a sub-table of a row) under the names the eStA security builder
 * uses: hands on to its ch.talterio.jastine.elements.TableElement.
 */
public class CharacterTable extends DataTable {

    public CharacterTable(TableElement table) {
        super(table);
    }

    public String getTableName() {
        return getTable().getKey();
    }

    /** Removes every row. */
    public void clearRows() {
        for (int i = getTable().getRowCount() - 1; i >= 0; i--) {
            getTable().removeRow(getTable().getRowAt(i));
        }
    }

    public void addRow() {
        getTable().addRow();
    }

    public int getRowCount() {
        return getTable().getRowCount();
    }

    /** The table's own element of that key; a table holds rows only, so it has none. */
    public Element getField(String key) {
        return getTable().getChildElement(key);
    }

}
