/*
 * Holds a TableElement through its DataField parent and passes counts, removal and moves straight
 * to it; rows come out as new DataRow wrappers on every call.
 */
package ch.talterio.jastine.transfer;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.model.DataField;
import ch.talterio.jastine.model.DataRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A table as the transfer layer sees it (a view on jastine.elements.TableElement): its rows by
 * index and by id, as DataRow views, their removal and their moves. The table models know the
 * table as jastine.model.DataTable, which TableElement implements and whose rows are the rows
 * themselves.
 */
public class DataTable extends DataField {

    public DataTable(TableElement table) {
        super(table);
    }

    public TableElement getTable() {
        return (TableElement) getElement();
    }

    public int getRowCount() {
        return getTable().getRowCount();
    }

    public DataRow getRowAt(int index) {
        // Each call makes a new wrapper, so two calls for the same index give different DataRow
        // objects.
        return new DataRow(getTable().getRowAt(index));
    }

    public void removeRow(int index) {
        // Fetches the row first, because the element removes by row rather than by index.
        getTable().removeRow(getTable().getRowAt(index));
    }

    /** The rows (DataRow) of the table as they stand now. */
    public Iterator rowIterator() {
        // Copies the rows into a list first, so the iterator is a snapshot that rows added or
        // removed later do not change.
        List<DataRow> list = new ArrayList<DataRow>();
        for (Iterator<Row> i = getTable().rows(); i.hasNext();) {
            list.add(new DataRow(i.next()));
        }
        return list.iterator();
    }

    /** The row of that id; null when the table has none. */
    public DataRow getRowById(String id) {
        // Builds a whole snapshot and compares each row's getId, so every lookup touches all rows
        // up to the match.
        for (Iterator<?> i = rowIterator(); i.hasNext();) {
            DataRow row = (DataRow) i.next();
            if (row.getId().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** Moves the rows from..to (inclusive) to index dest. */
    public void moveRows(int from, int to, int dest) {
        getTable().moveRows(from, to, dest);
    }

}
