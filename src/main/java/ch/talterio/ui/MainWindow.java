/*
 * Builds the securities list window from the context's two securities tables, the normal one first
 * and then the DA-1 one, flattened into the rows list that the table model reads. Every change to
 * the tables (insert, delete, take-over, a closed dialog, a rows-changed event) is followed by
 * refreshRows, which rebuilds that list, so a list index holds only until the next refresh. The
 * window also sets up a toolbar, the menus, the eStA handlers and the session's active view. Rows
 * open in the position dialog, which works on the context's current row and new-entry flag.
 */
package ch.talterio.ui;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.Texts;
import ch.talterio.wvtaxmodel.validation.WvTaxRowValidator;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The main window: the securities list of the tax period, one line a position, the normal list
 * first, then the DA-1 list. When it opens, the first pending row is selected; it closes only when
 * every row passes the row validator, else the first faulty row is selected and its message shown.
 * A double-click or Enter on a row opens the position dialog for it.
 */
public class MainWindow extends JFrame {

    /** The columns of the list, each a field of the row. */
    static final String[] COLUMNS = {"WV0_NWertschriftArt", "WV0_CName", "WV0_NStaat", "WV0_NWaehrung",
        "WV0_NAnfangsbestand", "WV0_NErtragMitVst", "WV0_NErtragOhneVst", "WV0_NStErtragPaStaRueckbehalt",
        "WV0_NErtragTyp", "WV0_CAusKursliste"};

    private final AppContext context;

    private final JTable list = new JTable();

    /**
     * The flattened rows in display order, all normal rows and then all DA-1 rows. Row i of the
     * JTable is entry i here, since no sorter is set.
     */
    private final List<Row> rows = new ArrayList<Row>();

    /**
     * findFirstPendingRow leaves its result in the validator's firstPendingRow field, which
     * selectFirstPendingRow reads.
     */
    private final WvTaxRowValidator validator = new WvTaxRowValidator();
    /** Set while the row of a closed dialog is selected again: that is no new selection. */
    private boolean reselecting;

    public MainWindow(AppContext context) {
        super("Wertschriftenverzeichnis " + context.getTaxYear());
        this.context = context;
        // Closing goes through the listener below, which disposes the window only when
        // validateRows finds no faulty row.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                String key = validateRows();
                if (key == null) {
                    dispose();
                } else {
                    JOptionPane.showMessageDialog(MainWindow.this, Texts.getInstance().get(key),
                            getTitle(), JOptionPane.WARNING_MESSAGE);
                }
            }
        });
        // Fills the list the same way refreshRows does; the model built below reads this list.
        for (boolean da1 : new boolean[] {false, true}) {
            for (int i = 0; i < context.getSecurityTable(da1).getRowCount(); i++) {
                rows.add(context.getSecurityTable(da1).getRowAt(i));
            }
        }
        list.setModel(new AbstractTableModel() {
            public int getRowCount() {
                return rows.size();
            }

            public int getColumnCount() {
                return COLUMNS.length;
            }

            @Override
            public String getColumnName(int column) {
                // Column headers are text keys of the form _Liste.<field name>.
                return Texts.getInstance().get("_Liste." + COLUMNS[column]);
            }

            public Object getValueAt(int row, int column) {
                // A cell shows the text of the row's child element named by its column. The model
                // is read-only, since AbstractTableModel's isCellEditable returns false.
                return rows.get(row).getChildElement(COLUMNS[column]).getText();
            }
        });
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        // The menu bar set here comes first, so the eStA menu that installEsta adds follows the
        // "Datei" menu.
        createRowActions();
        setSize(1000, 600);
        setLocationRelativeTo(null);
        // The first selection is made before installEsta adds its selection listener, so it does
        // not reach the eStA delete handler.
        selectFirstPendingRow();
        installEsta();
        installPositionDialog();
    }

    /** Selects the first row that is neither confirmed nor taken from the dialog. */
    void selectFirstPendingRow() {
        // The offset turns a row index of one table into a list index: with 4 normal rows, row 1
        // of the DA-1 table is list row 5.
        int offset = 0;
        for (boolean da1 : new boolean[] {false, true}) {
            TableElement table = context.getSecurityTable(da1);
            if (validator.findFirstPendingRow(table)) {
                select(offset + validator.firstPendingRow);
                // The search stops at the first table with a pending row; when there is none,
                // nothing is selected.
                return;
            }
            offset += table.getRowCount();
        }
    }

    /** The message key of the first row that does not pass, which is selected; null if all pass. */
    String validateRows() {
        for (int i = 0; i < rows.size(); i++) {
            // Rows are checked in list order, so a faulty normal row is reported before any DA-1
            // row.
            String key = validator.getValidationErrorKey(rows.get(i));
            if (key != null) {
                select(i);
                return key;
            }
        }
        return null;
    }

    private void select(int row) {
        // Selects exactly one row and scrolls it into view; the index must lie within the list, or
        // JTable throws.
        list.setRowSelectionInterval(row, row);
        list.scrollRectToVisible(list.getCellRect(row, 0, true));
    }

    public JTable getList() {
        return list;
    }

    // ==============================================================
    // === Row actions and the prior-year take-over
    // ==============================================================
    /**
     * The list's toolbar with the row buttons where the feature flags show them, and the menu
     * "Datei" with the prior-year take-over. The buttons are the 003 toolbar ones (RowInsertButton,
     * RowDeleteButton over RowEditActions), the versions made for a toolbar; 005 AddAction and
     * DeleteAction are the header buttons of the dialog's tables, 004's copies have no screen.
     */
    private void createRowActions() {
        // Connects the toolbar buttons to this window's insertRow and deleteRow.
        ch.talterio.toolbar.RowEditActions rowActions = new ch.talterio.toolbar.RowEditActions() {
            public void insertRow() {
                MainWindow.this.insertRow();
            }

            public void deleteRow() {
                MainWindow.this.deleteRow();
            }
        };
        javax.swing.JToolBar toolBar = new javax.swing.JToolBar();
        toolBar.setFloatable(false);
        ch.talterio.wv.AppContext features = ch.talterio.wv.AppContext.getInstance();
        // Each button appears only when its feature flag is on in the wv context.
        if (features.isFeatureOn(ch.talterio.wv.features.FeatureDefaults.BUTTONS_NEU_ON)) {
            toolBar.add(new ch.talterio.toolbar.RowInsertButton(rowActions));
        }
        if (features.isFeatureOn(ch.talterio.wv.features.FeatureDefaults.BUTTONS_LOESCHEN_ON)) {
            toolBar.add(new ch.talterio.toolbar.RowDeleteButton(rowActions));
        }
        getContentPane().add(toolBar, BorderLayout.NORTH);

        javax.swing.JMenu file = new javax.swing.JMenu(Texts.getInstance().get("_Menu.Datei"));
        javax.swing.JMenuItem takeOver = new javax.swing.JMenuItem(Texts.getInstance().get("_Menu.VorjahrUebernehmen"));
        takeOver.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The chooser starts in the samples directory, relative to the working directory,
                // and offers XML files.
                javax.swing.JFileChooser chooser = new javax.swing.JFileChooser(new java.io.File("samples"));
                chooser.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter("XML", "xml"));
                if (chooser.showOpenDialog(MainWindow.this) == javax.swing.JFileChooser.APPROVE_OPTION) {
                    takeOver(chooser.getSelectedFile());
                }
            }
        });
        file.add(takeOver);
        javax.swing.JMenuBar menuBar = new javax.swing.JMenuBar();
        menuBar.add(file);
        setJMenuBar(menuBar);
    }

    /** Takes last year's securities from the file into the list; a file it cannot read is shown. */
    void takeOver(java.io.File file) {
        try {
            new ch.talterio.wv.importer.PriorYearImporter().importFile(file);
        } catch (java.io.IOException e) {
            JOptionPane.showMessageDialog(this, Texts.getInstance().format("_Menu.VorjahrFehler",
                    new Object[] {file.getName(), e.getMessage()}), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
        // The list is rebuilt whether or not the import succeeded.
        refreshRows();
    }

    /**
     * Inserts a new row before the selected one, in its table and of its category (at the end of
     * the list, a share, when none is selected), and opens it in the position dialog as a new
     * entry (the context's isNewEntry while the dialog is open); a row the dialog does not take
     * (Cancel, or a dialog that fails to open) goes again.
     */
    void insertRow() {
        int selected = list.getSelectedRow();
        Row row;
        // Category 2 is used when nothing is selected; otherwise the new row takes the selected
        // row's category.
        double category = 2;
        if (selected < 0) {
            row = context.getSecurityTable(false).addRow();
        } else {
            TableElement table = rows.get(selected).getTable();
            category = rows.get(selected).getChildNumber("WV0_NKategorie");
            // Inserting at the selected row's index in that row's own table puts the new row
            // before it, in the normal or the DA-1 table.
            row = table.insertRow(rows.get(selected).getRowIndex());
        }
        row.getChildElement("WV0_NKategorie").setValue(category);
        refreshRows();
        // The list is rebuilt first, so the new row has a list index that can be selected.
        select(rows.indexOf(row));
        // The flag is reset in the finally block, so it is cleared even when openRow throws, and
        // an unconfirmed row is removed in that case too.
        context.setNewEntry(true);
        try {
            openRow(row);
        } finally {
            context.setNewEntry(false);
            if (!row.isConfirmed()) {
                row.getTable().removeRow(row);
                refreshRows();
            }
        }
    }

    /** Deletes the selected row; the row after it is selected then. */
    void deleteRow() {
        int selected = list.getSelectedRow();
        if (selected < 0) {
            return;
        }
        // The row is removed from whichever table it belongs to, normal or DA-1.
        rows.get(selected).getTable().removeRow(rows.get(selected));
        refreshRows();
        if (!rows.isEmpty()) {
            // Example with 6 rows: deleting row 2 selects the new row 2 (the former row 3);
            // deleting row 5 leaves 5 rows and selects min(5, 4) = 4. An emptied list keeps no
            // selection.
            select(Math.min(selected, rows.size() - 1));
        }
    }

    // ==============================================================
    // === eStA (estat): menu to import an eSteuerauszug, delete of an imported one on selection of
    // === one of its rows, the list shows rows written or removed outside it
    // ==============================================================
    private void installEsta() {
        javax.swing.JMenuBar bar = getJMenuBar();
        // A new menu bar is made when none is set, so the eStA menu does not depend on
        // createRowActions having run.
        if (bar == null) {
            bar = new javax.swing.JMenuBar();
            setJMenuBar(bar);
        }
        javax.swing.JMenu menu = new javax.swing.JMenu(Texts.getInstance().get("_EStA.ESteuerauszug"));
        javax.swing.JMenuItem importItem = new javax.swing.JMenuItem(Texts.getInstance().get("_EStA.menu.import"));
        importItem.addActionListener(e -> new ch.talterio.estat.ui.FileSelectDialog().showDialog());
        menu.add(importItem);
        bar.add(menu);
        // A rows-changed event may come on any thread; the rebuild touches the Swing model, so it
        // is moved to the event dispatch thread.
        context.addRowsListener(() -> {
            if (javax.swing.SwingUtilities.isEventDispatchThread()) {
                refreshRows();
            } else {
                javax.swing.SwingUtilities.invokeLater(this::refreshRows);
            }
        });
        list.getSelectionModel().addListSelectionListener(e -> {
            int index = list.getSelectedRow();
            // The delete handler hears only finished selections of a valid row: not while the
            // selection is adjusting, not while openRow selects a row again, and not while the
            // handler itself is deleting.
            if (!e.getValueIsAdjusting() && !reselecting && index >= 0 && index < rows.size()
                    && !ch.talterio.estat.EStaDeleteHandler.getInstance().isDeleting()) {
                ch.talterio.estat.EStaDeleteHandler.getInstance().onRowSelected(rows.get(index).getTable(), rows.get(index));
            }
        });
        // Gives the session access to this list: the selected row's table (the normal table when
        // nothing is selected), the selection, stopping an edit, and restoring the selection.
        ch.talterio.jastine.Session.getInstance().setActiveView(new ch.talterio.jastine.Session.View() {
            public TableElement getTable() {
                int index = list.getSelectedRow();
                return index >= 0 && index < rows.size() ? rows.get(index).getTable() : context.getSecurityTable(false);
            }

            public int getSelectedRow() {
                return list.getSelectedRow();
            }

            public void stopEditing() {
                if (list.getCellEditor() != null) {
                    list.getCellEditor().stopCellEditing();
                }
            }

            public void restoreFocus(String key) {
                // The row index is read from the text after the first colon and capped at the last
                // row. "x:7" with 5 rows selects row 4, and an empty list gives -1, so nothing is
                // selected.
                int index = Math.min(Integer.parseInt(key.split(":")[1]), rows.size() - 1);
                if (index >= 0) {
                    select(index);
                }
            }
        });
    }

    /** Lists the rows of both securities tables anew. */
    void refreshRows() {
        // The list is rebuilt from the tables, so insertions, removals and imports made anywhere
        // else show up. fireTableDataChanged makes JTable clear its selection, which is why
        // openRow selects the row again afterwards.
        rows.clear();
        for (boolean da1 : new boolean[] {false, true}) {
            for (int i = 0; i < context.getSecurityTable(da1).getRowCount(); i++) {
                rows.add(context.getSecurityTable(da1).getRowAt(i));
            }
        }
        ((AbstractTableModel) list.getModel()).fireTableDataChanged();
    }

    /**
     * Opens the row in the position dialog (005 securities.ui.SecurityPanel), which makes it the
     * context's current row while it is open; after OK the list shows the new values. The dialog
     * has pages for the categories 2 to 6: a row without one (a new row, whose kind is still to be
     * chosen) only becomes the current row. Without the Kursliste the dialog does not open and the
     * message says so.
     */
    public void openRow(Row row) {
        // The row is made current first, because the category checked next is read from the
        // context.
        context.setCurrentRow(row);
        if (context.getCategory() < 2 || context.getCategory() > 6) {
            return;
        }
        ch.talterio.securities.ui.PositionDialog dialog;
        try {
            // The dialog's constructor can fail when the Kursliste is not available; then the
            // message is shown and the list is not rebuilt.
            dialog = new ch.talterio.securities.ui.PositionDialog(this, row);
        } catch (ch.talterio.kursliste.KlNotAvailableException e) {
            JOptionPane.showMessageDialog(this, Texts.getInstance().get("_Kursliste.KeineVerbindung"),
                    getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        dialog.showDialog();
        refreshRows();
        if (rows.contains(row)) {
            // The flag keeps this selection from reaching the eStA delete handler; a row that is
            // no longer in the tables is not selected.
            reselecting = true;
            select(rows.indexOf(row));
            reselecting = false;
        }
    }

    /** A double-click or Enter on a row of the list opens it in the position dialog. */
    private void installPositionDialog() {
        list.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                // rowAtPoint gives -1 below the last row, so a double-click there opens nothing.
                int index = list.rowAtPoint(e.getPoint());
                if (e.getClickCount() == 2 && index >= 0) {
                    openRow(rows.get(index));
                }
            }
        });
        // This binding in the table's own input map takes the place of JTable's default Enter
        // action, which moves to the next row, so Enter opens the selected row.
        list.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0), "openRow");
        list.getActionMap().put("openRow", new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (list.getSelectedRow() >= 0) {
                    openRow(rows.get(list.getSelectedRow()));
                }
            }
        });
    }

}
