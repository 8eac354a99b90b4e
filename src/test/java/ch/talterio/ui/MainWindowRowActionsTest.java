/*
 * Tests the main window's toolbar insert and delete buttons and its take-over of a prior-year
 * file, on fresh sample tables created before each test. The inserted row's dialog is open while
 * doClick runs, so the tests start a Swing timer that looks for the dialog every 200 ms and acts
 * on it from the event thread. The timer is stopped after doClick returns. Results are read from
 * the AppContext tables and from the window's list, which shows the 3 main rows followed by the
 * DA-1 row.
 */
package ch.talterio.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.securities.ui.PositionDialog;

class MainWindowRowActionsTest {

    private MainWindow window;

    @BeforeEach
    void open() {
        AppContext.getInstance().createSecurityTables();
        window = new MainWindow(AppContext.getInstance());
        AppContext.getInstance().setMainFrame(window);
    }

    /** The toolbar button of that number: 0 insert, 1 delete. */
    private AbstractButton button(int index) {
        // The toolbar is the component in the NORTH slot of the content pane's BorderLayout, and
        // its buttons are indexed from 0.
        JToolBar toolBar = (JToolBar) ((java.awt.BorderLayout) window.getContentPane().getLayout())
                .getLayoutComponent(java.awt.BorderLayout.NORTH);
        return (AbstractButton) toolBar.getComponentAtIndex(index);
    }

    @Test
    void rowIsInsertedBeforeTheSelectedOneAndOpenedThenDeleted() {
        TableElement table = AppContext.getInstance().getSecurityTable(false);
        // With list row 1 selected, the new row is inserted before it, at index 1.
        window.getList().setRowSelectionInterval(1, 1);
        // One-element arrays let the timer's lambda hand its results back to the test.
        Row[] opened = new Row[1];
        int[] index = new int[1];
        // the dialog of the new row is cancelled as soon as it shows
        javax.swing.Timer cancel = new javax.swing.Timer(200, e -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof PositionDialog && w.isShowing()) {
                    // While the dialog shows, the current row is the new row. Its index is read
                    // before Cancel closes the dialog.
                    opened[0] = AppContext.getInstance().getCurrentRow();
                    index[0] = opened[0].getRowIndex();
                    ((PositionDialog) w).onCancel();
                    ((PositionDialog) w).close();
                }
            }
        });
        cancel.start();
        button(0).doClick();
        cancel.stop();
        assertEquals(4, opened[0].getChildNumber("WV0_NKategorie"));
        assertEquals(1, index[0]);
        // Cancel removes the inserted row again. The main table is back at its 3 rows, and the
        // list shows 4 with the DA-1 row.
        assertEquals(3, table.getRowCount());
        assertEquals(4, window.getList().getRowCount());
        window.getList().setRowSelectionInterval(1, 1);
        // Deleting list row 1 removes that sample row. Apple Inc moves up to index 1, and the
        // selection stays on index 1.
        button(1).doClick();
        assertEquals(3, window.getList().getRowCount());
        assertEquals("Apple Inc", window.getList().getValueAt(1, 1));
        assertEquals(1, window.getList().getSelectedRow());
    }

    /**
     * Does the action (which opens the position dialog) and the job on the dialog as soon as it
     * shows; a message the dialog shows meanwhile (a refused OK) is closed.
     */
    private static void onDialog(Runnable action, java.util.function.Consumer<PositionDialog> job) {
        // done makes the job run only once, although the timer keeps firing while the dialog is
        // showing.
        boolean[] done = new boolean[1];
        javax.swing.Timer timer = new javax.swing.Timer(200, e -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                // Any other showing JDialog, such as the message of a refused OK, is disposed so
                // the position dialog can go on.
                if (w instanceof javax.swing.JDialog && w.isShowing()) {
                    w.dispose();
                } else if (w instanceof PositionDialog && w.isShowing() && !done[0]) {
                    done[0] = true;
                    // The job is queued with invokeLater so that it runs after this timer event
                    // has finished.
                    javax.swing.SwingUtilities.invokeLater(() -> job.accept((PositionDialog) w));
                }
            }
        });
        timer.start();
        try {
            action.run();
        } finally {
            // The timer is stopped in finally so that it cannot fire into later tests.
            timer.stop();
        }
    }

    /** The prior-year button of the dialog's tax-value page is open. */
    private static boolean priorYearOpen(PositionDialog dialog) {
        // Breadth-first walk from the dialog. The head of the list is replaced by its children, or
        // dropped if it has none, until it is a CommonFieldsPanel.
        java.util.List<java.awt.Component> open = new java.util.ArrayList<java.awt.Component>(java.util.List.of(dialog));
        while (!(open.get(0) instanceof ch.talterio.securities.pages.CommonFieldsPanel)) {
            if (open.get(0) instanceof java.awt.Container) {
                open.addAll(java.util.List.of(((java.awt.Container) open.remove(0)).getComponents()));
            } else {
                open.remove(0);
            }
        }
        return ((ch.talterio.securities.pages.CommonFieldsPanel) open.get(0)).getActionButton().isEnabled();
    }

    @Test
    void shareRowInsertedBeforeAShareOpensItsDialogAndOkKeepsIt() {
        window.getList().setRowSelectionInterval(0, 0);
        onDialog(() -> button(0).doClick(), dialog -> {
            Row row = AppContext.getInstance().getCurrentRow();
            row.getChildElement("WV0_CName").setValue("Roche GS");
            row.getChildElement("WV0_NWertschriftArt").setValue(1);
            row.getChildElement("WV0_NMenge").setValue(10);
            row.getChildElement("WV0_NSteuerwertStueck").setValue(250);
            // If OK is refused, Cancel still closes the dialog so that doClick can return.
            if (!dialog.onOk()) {
                dialog.onCancel();
            }
            dialog.close();
        });
        // The row inserted before row 0 takes index 0. Its total tax value is 10 pieces × 250 =
        // 2500.
        assertEquals(4, AppContext.getInstance().getSecurityTable(false).getRowCount());
        assertEquals("Roche GS", window.getList().getValueAt(0, 1));
        assertEquals(2500, AppContext.getInstance().getSecurityTable(false).getRowAt(0).getChildNumber("WV0_NSteuerwertTotal"));
    }

    @Test
    void anInsertedRowIsANewEntryWhileItsDialogIsOpenAndAnExistingRowIsNot() {
        boolean[] open = new boolean[2];
        window.getList().setRowSelectionInterval(0, 0);
        onDialog(() -> button(0).doClick(), dialog -> {
            // The prior-year button is enabled for the inserted row, which is a new entry.
            open[0] = priorYearOpen(dialog);
            dialog.onCancel();
            dialog.close();
        });
        onDialog(() -> window.openRow(AppContext.getInstance().getSecurityTable(false).getRowAt(0)), dialog -> {
            // The button is disabled when the existing row 0 is opened through openRow.
            open[1] = priorYearOpen(dialog);
            dialog.onCancel();
            dialog.close();
        });
        assertTrue(open[0]);
        assertFalse(open[1]);
        // Cancel removes the inserted row, so the main table is back at its 3 rows.
        assertEquals(3, AppContext.getInstance().getSecurityTable(false).getRowCount());
    }

    @Test
    void rowOfTheDa1ListIsDeletedFromItsTable() {
        // List row 3 is the DA-1 position after the 3 main rows. Deleting it empties the DA-1
        // table and moves the selection to row 2, the last row left.
        window.getList().setRowSelectionInterval(3, 3);
        button(1).doClick();
        assertEquals(0, AppContext.getInstance().getSecurityTable(true).getRowCount());
        assertEquals(2, window.getList().getSelectedRow());
    }

    @Test
    void takeOverAddsTheSampleRowsToTheList() {
        // Taking over the sample prior-year file brings the list from 4 to 10 rows, and Apple Inc
        // appears at row 7.
        window.takeOver(new File("samples/vorjahr-2015.xml"));
        assertEquals(10, window.getList().getRowCount());
        assertEquals("Apple Inc", window.getList().getValueAt(7, 1));
    }

}
