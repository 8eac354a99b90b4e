package ch.talterio.jastine.data;

import java.util.Iterator;

import ch.talterio.jastine.elements.Row;

/**
 * A table of the tax model (ch.talterio.jastine.elements.TableElement) under the names of the data
 * nodes: rowIterator runs over its rows, clearRows empties it.
 */
public interface DataTable extends ch.talterio.jastine.model.DataTable {

    Iterator<Row> rows();

    default Iterator<Row> rowIterator() {
        return rows();
    }

    default void clearRows() {
        clear();
    }

}
