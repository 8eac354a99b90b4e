/*
 * Forwards every Table method to the wrapped table, or, when built with no table, serves as the
 * object a Binder is bound to under paths in PathAccessor's rowAt syntax.
 */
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

    // === 002 tables (AbstractTableRow): the handle a widget (Binder) is bound through to a cell of
    // === a table, by a path of the table's accessor
    private PathAccessor accessor;

    public DataSource() {
        // Leaves the table null, so rows, getEntityId, getRowCount and getRowAt throw
        // NullPointerException on such an instance.
        this.table = null;
    }

    /** The accessor the bound widgets read and write their paths through. */
    public void setAccessor(PathAccessor accessor) {
        this.accessor = accessor;
    }

    /** Binds the widget to row index of the accessor's table, or with -1 to the accessor's root. */
    public void attach(ch.talterio.jfw.binding.Binder binder, int index) {
        // Index 3 gives the path rowAt[3]; -1, or any negative index, gives the empty path, which
        // PathAccessor.getNode resolves to its root.
        binder.bind(this, index < 0 ? "" : "rowAt[" + index + "]");
    }

}
