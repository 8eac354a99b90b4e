/*
 * Builds the income page's frame once, in the constructor, from lazily created widgets. A header
 * row holds the booked income and the tax instance, the scrolling table fills the centre, and the
 * insert and delete buttons sit on the right. The buttons' actions are made with this panel as
 * their argument. insertRow and deleteRow work on the table's current DataTableModel and do
 * nothing until the subclass has set one. The subclass owns the table content and must rebuild it
 * in reloadAll, which deleteRow calls when the last row goes.
 */
package ch.talterio.wertschrift.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.SwingConstants;

import ch.talterio.jfw.actions.ActionFactory;
import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.ScrollPanel;
import ch.talterio.jfw.components.SizeUtil;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.form.FormPanel;
import ch.talterio.tax.table.ChangesTable;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.wertschrift.Page;
import ch.talterio.wertschrift.aktion.AddAction;
import ch.talterio.wertschrift.aktion.DeleteAction;
import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The frame of the income page (005 ErtraegePanel; the 002 ErtraegeBasePanel and the 010
 * BaseIncomePanel are other versions of it): the booked income and the tax instance on top, the
 * income table in the centre, the buttons that insert and delete a row on the right. The subclass
 * gives the table its model (getTablePanel().setTableModel) and rebuilds it in reloadAll.
 */
public abstract class BaseTablePanel extends FormPanel implements HeaderListener {

    private static final long serialVersionUID = 1L;

    /**
     * Each widget field stays null until its getter first runs, then holds the one instance for
     * the panel's life.
     */
    private FormPanel headerPanel = null;
    private FormPanel buttonPanel = null;
    private TablePanel tablePanel = null;
    private ActionButton insertButton = null;
    private ActionButton deleteButton = null;
    private FieldLabel bookValueLabel = null;
    private TextField bookValueField = null;
    private FieldLabel taxInstanceLabel = null;
    private CodeComboBox taxInstanceField = null;

    /** A page of the entry dialog (page); the frame needs nothing of the dialog. */
    public BaseTablePanel(String title, Page page) {
        super(title);
        // Runs from this constructor, so getters a subclass overrides run before that subclass's
        // own fields are set.
        buildLayout();
    }

    public BaseTablePanel(Page page) {
        this("_Wertschrift.Ertraege", page);
    }

    /** Rebuilds the table for the position and updates its headers. */
    protected abstract void reloadAll();

    private void buildLayout() {
        setLayout(new BorderLayout());
        // The centre takes the remaining space; the header keeps its preferred height, and the
        // buttons keep their preferred width.
        add(getHeaderPanel(), BorderLayout.NORTH);
        add(getTablePanel(), BorderLayout.CENTER);
        add(getButtonPanel(), BorderLayout.EAST);
    }

    private FormPanel getHeaderPanel() {
        if (headerPanel == null) {
            headerPanel = new FormPanel();
            headerPanel.setOpaque(false);
            headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            // Added in the order label, field, label, box, so FlowLayout shows each label just
            // left of its widget.
            headerPanel.add(getAmountField(), null);
            headerPanel.add(getBookValueField(), null);
            headerPanel.add(getTypeField(), null);
            headerPanel.add(getTaxInstanceField(), null);
        }
        return headerPanel;
    }

    private FormPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new FormPanel();
            buttonPanel.setOpaque(false);
            buttonPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 2, 5, 0);
            // Rows start at 1; with anchor NORTHWEST and these insets, each button sits 5 pixels
            // above the next and 2 pixels in from the left.
            gbc.gridy = 1;
            buttonPanel.add(getRateColumn(), gbc);
            gbc.gridy = 2;
            buttonPanel.add(getPercentColumn(), gbc);
            // the strut takes the spare height, so the buttons stay at the top
            gbc.gridy = 3;
            gbc.fill = GridBagConstraints.VERTICAL;
            gbc.weighty = 1;
            buttonPanel.add(Box.createVerticalStrut(5), gbc);
        }
        return buttonPanel;
    }

    /** The income table in its scroll pane. */
    protected TablePanel getTablePanel() {
        if (tablePanel == null) {
            tablePanel = new TablePanel();
        }
        return tablePanel;
    }

    /** The button that inserts an income row. */
    protected ActionButton getRateColumn() {
        if (insertButton == null) {
            insertButton = new ActionButton();
            // ActionFactory builds the action with this panel as its constructor argument.
            insertButton.setAction(ActionFactory.createAction(AddAction.class, new Object[] {this}));
            insertButton.setMargin(new Insets(2, 2, 0, 2));
            // Not focusable, so a click on the button does not take focus from the table.
            insertButton.setFocusable(false);
        }
        return insertButton;
    }

    /** The button that deletes the selected income row. */
    protected ActionButton getPercentColumn() {
        if (deleteButton == null) {
            deleteButton = new ActionButton();
            deleteButton.setAction(ActionFactory.createAction(DeleteAction.class, new Object[] {this}));
            deleteButton.setMargin(new Insets(2, 2, 0, 2));
            deleteButton.setFocusable(false);
        }
        return deleteButton;
    }

    /** The label of the booked income. */
    protected FieldLabel getAmountField() {
        if (bookValueLabel == null) {
            bookValueLabel = new FieldLabel("_Ertrag.VerbuchtCHF");
            // Calling getBookValueField here creates the field if needed, so the label works
            // whichever getter runs first.
            bookValueLabel.setLabelFor(getBookValueField());
        }
        return bookValueLabel;
    }

    /** The booked income in CHF. */
    protected TextField getBookValueField() {
        if (bookValueField == null) {
            bookValueField = new TextField();
            bookValueField.setPreferredSize(SizeUtil.computeSize(bookValueField, 15));
            // Right-aligned so that amounts line up by their last digit.
            bookValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return bookValueField;
    }

    /** The label of the tax instance. */
    protected FieldLabel getTypeField() {
        if (taxInstanceLabel == null) {
            taxInstanceLabel = new FieldLabel("_Ertrag.Unterliegt");
            taxInstanceLabel.setLabelFor(getTaxInstanceField());
        }
        return taxInstanceLabel;
    }

    /** The tax instance the income is subject to (a code of WertschriftSteuerertragInstanzAuswahl). */
    protected CodeComboBox getTaxInstanceField() {
        if (taxInstanceField == null) {
            taxInstanceField = new CodeComboBox();
        }
        return taxInstanceField;
    }

    /** Adds an income row at the end and selects it. */
    public void insertRow() {
        // Without a DataTableModel there is no source to append to, so the call does nothing.
        DataTableModel model = getTablePanel().getTableController();
        if (model == null) {
            return;
        }
        // Editing is stopped first, so no cell editor is open while a row is added.
        getTablePanel().getTable().stopEditing();
        model.getSource().appendRow();
        // The new row is taken to be the last one: with 3 rows before the append, getRowCount
        // gives 4, and row 3, column 0 is selected.
        getTablePanel().getTable().changeSelection(model.getRowCount() - 1, 0, false, false);
    }

    /** Deletes the selected income row; a table left without rows is built anew with an empty one. */
    public void deleteRow() {
        DataTableModel model = getTablePanel().getTableController();
        // getSelectedRow gives -1 when no row is selected, which the test below catches together
        // with a missing model.
        int row = getTablePanel().getTable().getSelectedRow();
        if (model == null || row < 0) {
            return;
        }
        getTablePanel().getTable().reset();
        // The selected table row is turned into the source's row object, and that object is
        // removed from the source.
        model.getSource().removeRow(model.getSource().getRowAt(row));
        // Removing the only row leaves a count of 0, and reloadAll rebuilds the table; with 2 rows
        // before, 1 remains and nothing is rebuilt.
        if (model.getRowCount() == 0) {
            reloadAll();
        }
    }

    /** The scroll pane of the income table; the table's model is its controller. */
    public static class TablePanel extends ScrollPanel {

        private static final long serialVersionUID = 1L;

        /**
         * Made by a field initializer, so createTable runs before the constructor body; an
         * override must not rely on its subclass's fields.
         */
        private final ChangesTable table = createTable();

        protected TablePanel() {
            setOpaque(false);
            // Width 0 leaves the width to the layout; only the 100-pixel height is asked for.
            setPreferredSize(new Dimension(0, 100));
            table.setOpaque(false);
            setViewportView(table);
            // Panel and table are not opaque, so the white viewport background shows in the area
            // below the last row.
            getViewport().setBackground(Color.WHITE);
        }

        /** The table, made once while the panel is built. */
        protected ChangesTable createTable() {
            return new ChangesTable();
        }

        public ChangesTable getTable() {
            return table;
        }

        /** The model of the table; null before the first one is set. */
        public DataTableModel getTableController() {
            // Any model that is not a DataTableModel also gives null.
            return table.getModel() instanceof DataTableModel ? (DataTableModel) table.getModel() : null;
        }

        public void setTableModel(DataTableModel model) {
            table.applyModel(model);
        }

    }

}
