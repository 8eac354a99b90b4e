package ch.talterio.jastine.data;

import java.util.Iterator;

import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;

/**
 * A securities table of the record by its entity, under the name of the 003 statement button
 * (core.AppContext.getDataSource): hands on to the table (a jastine.elements.TableElement).
 */
public class DataSource implements Table {

    private final Table table;

    public DataSource(Table table) {
        this.table = table;
    }

    public Iterator<? extends Row> rows() {
        return table.rows();
    }

    public String getEntityId() {
        return table.getEntityId();
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public Row getRowAt(int index) {
        return table.getRowAt(index);
    }

}
