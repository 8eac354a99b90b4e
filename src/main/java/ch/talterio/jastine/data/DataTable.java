package ch.talterio.jastine.data;

import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.model.CharacterRow;

/**
 * A table under the names the eStA importers use: hands on to its
 * ch.talterio.jastine.elements.TableElement.
 */
public class DataTable {

    private final TableElement table;

    public DataTable(TableElement table) {
        this.table = table;
    }

    public TableElement getTable() {
        return table;
    }

    public CharacterRow getRowAt(int index) {
        return new CharacterRow(table.getRowAt(index));
    }

}
