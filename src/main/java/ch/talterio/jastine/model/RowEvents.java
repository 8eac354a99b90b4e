/*
 * Mirrors a table element's rows for Swing listeners. of returns one cached model per table, and
 * the constructor snapshots the rows and listens to the table. Each change compares the old and
 * new snapshots and fires per-row events; columns and cell values are not modelled.
 */
package ch.talterio.jastine.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;

/**
 * The rows of a table of the tax model as a Swing table model: its listeners hear of each row
 * added (INSERT) and removed (DELETE, with the row's former index). One per table.
 */
public class RowEvents extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private static final Map<TableElement, RowEvents> MODELS = new WeakHashMap<TableElement, RowEvents>();

    private final TableElement table;
    private final List<Row> rows = new ArrayList<Row>();

    private RowEvents(TableElement table) {
        this.table = table;
        takeRows();
        // This listener element has no value of its own; it only turns a table change into
        // rowsChanged.
        table.addListener(new Element() {
            @Override
            public Object currentValue() {
                return null;
            }

            @Override
            protected void sourceChanged(Element source) {
                rowsChanged();
            }
        });
    }

    /**
     * Synchronized so that two callers cannot build two models for one table.
     */
    public static synchronized RowEvents of(TableElement table) {
        RowEvents model = MODELS.get(table);
        if (model == null) {
            model = new RowEvents(table);
            MODELS.put(table, model);
        }
        return model;
    }

    private void takeRows() {
        rows.clear();
        for (int i = 0; i < table.getRowCount(); i++) {
            rows.add(table.getRowAt(i));
        }
    }

    private void rowsChanged() {
        List<Row> before = new ArrayList<Row>(rows);
        takeRows();
        // Deletes fire from the highest old index down, so each index still names the right row
        // while earlier deletes are applied. Example: going from [A, B, C] to [A, C, D] fires
        // DELETE 1 for B, then INSERT 2 for D. A row that only moves fires nothing.
        for (int i = before.size() - 1; i >= 0; i--) {
            if (!rows.contains(before.get(i))) {
                fireTableChanged(new TableModelEvent(this, i, i, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            if (!before.contains(rows.get(i))) {
                fireTableChanged(new TableModelEvent(this, i, i, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
            }
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return 0;
    }

    public Object getValueAt(int row, int column) {
        return null;
    }

}
