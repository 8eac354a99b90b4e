/*
 * Wraps one ChangesTable in a scroll panel and hands out the table's model as a ChangeTableModel.
 * setModel swaps the model on the same table. getController and getForm read the model back by a
 * type check, so both return null until a ChangeTableModel has been applied.
 */
package ch.talterio.income;

import java.awt.Color;
import java.awt.Dimension;

import ch.talterio.income.table.ChangeTableModel;
import ch.talterio.jfw.components.ScrollPanel;
import ch.talterio.tax.table.ChangesTable;

/**
 * The income table in its scroll pane (005 BaseTablePanel.TablePanel) under the name of 010's
 * income page: the table's model is its controller and its form.
 */
public class ContentPanel extends ScrollPanel {

    private static final long serialVersionUID = 1L;

    private final ChangesTable table = new ChangesTable();

    public ContentPanel() {
        // A width of 0 leaves the width to the layout, while the height asks for 100 pixels.
        setPreferredSize(new Dimension(0, 100));
        // The table paints no background of its own, so the white viewport set below shows through
        // the area below the rows.
        table.setOpaque(false);
        setViewportView(table);
        getViewport().setBackground(Color.WHITE);
    }

    public ChangesTable getTable() {
        return table;
    }

    /** The model of the table; null before the first one is set. */
    public ChangeTableModel getController() {
        // Any model that is not a ChangeTableModel, such as a default model, gives null here
        // rather than a ClassCastException.
        return table.getModel() instanceof ChangeTableModel ? (ChangeTableModel) table.getModel() : null;
    }

    public ChangeTableModel getForm() {
        return getController();
    }

    public void setModel(ChangeTableModel model) {
        table.applyModel(model);
    }

    /** Drops the open edit and shows the rows anew. */
    public void discardChanges() {
        table.reset();
    }

}
