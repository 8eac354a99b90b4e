/*
 * Walks, counts and picks the rows of an entity's securities list; the eStA defaults build names,
 * row lookups and removal on those methods.
 */
package ch.talterio.jastine.table;

import java.util.Iterator;

/**
 * The securities list of one entity (one of ch.talterio.jastine.elements.TableElement).
 */
public interface Table {

    Iterator<? extends Row> rows();

    String getEntityId();

    int getRowCount();

    Row getRowAt(int index);

    // === eStA delete (EStaDeleteHandler): the table by its entity, rows by id
    default String getName() {
        // The entity id doubles as the table name.
        return getEntityId();
    }

    default Iterator<? extends Row> rowIterator() {
        return rows();
    }

    /** The row of the id (Row.getId); null when the table has none. */
    default Row getRow(String id) {
        // Scans the rows in order, comparing each row's getId, so the cost grows with the table
        // and the first match wins.
        for (Iterator<? extends Row> it = rows(); it.hasNext();) {
            Row row = it.next();
            if (row.getId().equals(id)) {
                return row;
            }
        }
        return null;
    }

    default void removeRow(int index) {
        ((ch.talterio.jastine.elements.TableElement) this).removeRow((ch.talterio.jastine.elements.Row) getRowAt(index));
    }

}
