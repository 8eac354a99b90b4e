/*
 * Views one elements Row for the transfer layer: fields come out as DataField or DataTable and
 * dates as JfwDate. Each row gets a process-wide numeric id, kept in a shared map.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.types.date.JfwDate;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A row as the transfer layer sees it (a view on jastine.elements.Row): its elements by key, its
 * dates, its id and index.
 */
public class DataRow {

    /**
     * Keys are held weakly, so an entry does not keep its row alive; lastId only grows, and only
     * under the lock on IDS.
     */
    private static final Map<Row, String> IDS = new WeakHashMap<Row, String>();
    private static long lastId;

    private final Row row;

    public DataRow(Row row) {
        this.row = row;
    }

    public Row getRow() {
        return row;
    }

    /** The element of that key in the row; a sub-table comes as a DataTable. */
    public DataField getElement(String key) {
        return DataField.of(row.getChildElement(key));
    }

    public boolean isEmpty() {
        return row.isEmpty();
    }

    /** The date of the field; null when it holds none. */
    public JfwDate getDate(String key) {
        // The key must name an element of the row; a value that is not a Calendar, such as null,
        // gives null.
        Object value = row.getChildElement(key).currentValue();
        return value instanceof java.util.Calendar ? new JfwDate((java.util.Calendar) value) : null;
    }

    public void setValue(String key, Object value) {
        getElement(key).setValue(value);
    }

    /** An id of the row that stays the same while the row lives. */
    public String getId() {
        synchronized (IDS) {
            String id = IDS.get(row);
            if (id == null) {
                // Example: the first row asked gets "1" and the next gets "2"; asking for the
                // first row again returns "1".
                id = String.valueOf(++lastId);
                IDS.put(row, id);
            }
            return id;
        }
    }

    public int getIndex() {
        return row.getRowIndex();
    }

    /** Releases the row's elements from the elements they listen to. */
    public void dispose() {
        for (Element element : row.getChildren()) {
            element.removeListeners();
        }
    }

}
