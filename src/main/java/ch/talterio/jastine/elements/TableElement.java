/*
 * Keeps rows in a list and notifies two audiences. Its own listeners hear through changed when
 * rows are added, inserted, removed or moved. Per-column listeners hear through cellChanged, which
 * each Row calls when one of its cells changes. Sums read each row's column through
 * getChildNumber, so a missing or non-number cell adds 0. Lookups that reach the table pass
 * straight to its parent.
 */
package ch.talterio.jastine.elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A table of rows. Its listeners hear of rows added and removed; its column listeners hear of
 * every change of a cell of their column. It sums a column, over all rows or over the rows its
 * definition accepts for a code.
 */
public abstract class TableElement extends Element implements ch.talterio.jastine.model.TableField,
        ch.talterio.jastine.fields.TableField, ch.talterio.jastine.table.Table, ch.talterio.jastine.E.G,
        ch.talterio.jastine.data.DataTable, ch.talterio.jastine.model.CharacterTable,
        ch.talterio.jastine.data.TableElement {

    private final List<Row> rows = new ArrayList<Row>();
    private final Map<String, List<Element>> columnListeners = new HashMap<String, List<Element>>();
    private String entityId;

    /** A new row of the table, keyed, attached to the table, its elements built. */
    public abstract Row createRow(String key);

    /** Whether the row counts for the code of a filtered sum. */
    public abstract boolean acceptsRow(Row row, int code);

    /** The key of the rows of the table. */
    protected String getRowKey() {
        // E.g. "WV0_Tbl" gives "WV0_Row"; every occurrence of "_Tbl" is replaced.
        return getKey().replace("_Tbl", "_Row");
    }

    /** Adds a new row at the end and tells the listeners. */
    public Row addRow() {
        Row row = createRow(getRowKey());
        row.attachTo(this);
        rows.add(row);
        // The row is activated only once it is in the list, so getRowIndex and lookups through the
        // table already see it.
        row.activate();
        // currentValue is the row count, so it rises by one, e.g. from 3.0 to 4.0.
        changed();
        return row;
    }

    public void removeRow(Row row) {
        if (rows.remove(row)) {
            // The removed row's fields let go of the fields they read. A row that is not in the
            // table changes nothing.
            for (Element element : row.getChildren()) {
                element.removeListeners();
            }
            changed();
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public Row getRowAt(int index) {
        // Throws IndexOutOfBoundsException outside 0 to count minus 1.
        return rows.get(index);
    }

    int indexOf(Row row) {
        return rows.indexOf(row);
    }

    public Iterator<Row> rows() {
        // Iterates a copy, so rows may be added or removed during iteration.
        return new ArrayList<Row>(rows).iterator();
    }

    public Iterator<Row> iterator() {
        return rows();
    }

    public Iterator<Row> rowIterator() {
        return rows();
    }

    public double sumColumn(String column) {
        double sum = 0;
        for (Row row : rows) {
            sum += row.getChildNumber(column);
        }
        return sum;
    }

    public double sumColumn(String column, int code) {
        double sum = 0;
        for (Row row : rows) {
            // E.g. three rows of 100, 50 and 20, with the second rejected for the code, sum to
            // 120.
            if (acceptsRow(row, code)) {
                sum += row.getChildNumber(column);
            }
        }
        return sum;
    }

    public void addColumnListener(Element listener, String column) {
        List<Element> list = columnListeners.get(column);
        if (list == null) {
            list = new ArrayList<Element>();
            columnListeners.put(column, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeColumnListener(Element listener, String column) {
        List<Element> list = columnListeners.get(column);
        if (list != null) {
            list.remove(listener);
        }
    }

    void cellChanged(Row row, Element cell) {
        // Listeners are found by the cell's key, so one list serves that column across all rows.
        List<Element> list = columnListeners.get(cell.getKey());
        if (list != null) {
            for (Element listener : new ArrayList<Element>(list)) {
                // The table is passed as the source. The copy lets a listener unregister while it
                // is being notified.
                listener.sourceChanged(this);
            }
        }
    }

    /** A listener of a column recomputes on every change of a cell, whatever its own value. */
    @Override
    public Object currentValue() {
        return Double.valueOf(rows.size());
    }

    @Override
    protected Element findElement(String key) {
        // The table has no fields of its own, so a key goes straight to the parent, or to nothing
        // without one.
        return getParentElement() == null ? null : getParentElement().findElement(key);
    }

    /** The entity (securities list) the table stands for. */
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    // ==============================================================
    // === Insert and move (row actions, prior-year take-over)
    // ==============================================================
    /** Inserts a new row at the index (0 to the row count) and tells the listeners. */
    public Row insertRow(int index) {
        Row row = createRow(getRowKey());
        row.attachTo(this);
        // The index must lie between 0 and the row count, otherwise the list throws
        // IndexOutOfBoundsException.
        rows.add(index, row);
        row.activate();
        changed();
        return row;
    }

    /** Moves the rows from..to (inclusive) so that the first of them stands at index dest. */
    public void moveRows(int from, int to, int dest) {
        // E.g. rows A B C D E with moveRows(3, 4, 0): D E are taken out, leaving A B C, then
        // inserted at 0, giving D E A B C. dest counts in the shortened list.
        List<Row> moved = new ArrayList<Row>(rows.subList(from, to + 1));
        rows.subList(from, to + 1).clear();
        rows.addAll(dest, moved);
        changed();
    }

}
