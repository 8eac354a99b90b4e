/*
 * Shows an EntryTable inside a scroll pane and exposes the table's row model through a new Editor
 * on each getEditor call; cancel hands on to the table's clearRows.
 */
package ch.talterio.depot;

import java.awt.Color;
import java.awt.Dimension;

import ch.talterio.depot.table.EntryTable;
import ch.talterio.depot.table.RowTableModel;
import ch.talterio.jfw.components.ScrollPanel;

/**
 * The income table of the 002 income base panel in its scroll pane (005 BaseTablePanel.TablePanel):
 * the table is its editor, whose model is the tax-model table of the rows; cancel drops the open
 * edit and shows the rows anew.
 */
public class ContentPanel extends ScrollPanel {

    private static final long serialVersionUID = 1L;

    private final EntryTable table = new EntryTable();

    public ContentPanel() {
        // Width 0 leaves the width to the layout; only the 100-pixel height is asked for.
        setPreferredSize(new Dimension(0, 100));
        // With the table transparent, the white viewport behind it shows as the background.
        table.setOpaque(false);
        setViewportView(table);
        getViewport().setBackground(Color.WHITE);
    }

    public Editor getEditor() {
        return new Editor();
    }

    public void cancel() {
        table.clearRows();
    }

    /** The table of the panel as its editor. */
    public class Editor {

        /** The tax-model table of the rows. */
        public ch.talterio.jastine.data.DataTable getModel() {
            // The cast throws ClassCastException if the table holds a model other than a
            // RowTableModel.
            return ((RowTableModel) table.getModel()).getTable();
        }

    }

}
