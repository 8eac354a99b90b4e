package ch.talterio.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
    }

    /** The toolbar button of that number: 0 insert, 1 delete. */
    private AbstractButton button(int index) {
        JToolBar toolBar = (JToolBar) ((java.awt.BorderLayout) window.getContentPane().getLayout())
                .getLayoutComponent(java.awt.BorderLayout.NORTH);
        return (AbstractButton) toolBar.getComponentAtIndex(index);
    }

    @Test
    void rowIsInsertedBeforeTheSelectedOneAndOpenedThenDeleted() {
        TableElement table = AppContext.getInstance().getSecurityTable(false);
        window.getList().setRowSelectionInterval(1, 1);
        Row[] opened = new Row[1];
        int[] index = new int[1];
        // the dialog of the new row is cancelled as soon as it shows
        javax.swing.Timer cancel = new javax.swing.Timer(200, e -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof PositionDialog && w.isShowing()) {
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
        assertEquals(3, table.getRowCount());
        assertEquals(4, window.getList().getRowCount());
        window.getList().setRowSelectionInterval(1, 1);
        button(1).doClick();
        assertEquals(3, window.getList().getRowCount());
        assertEquals("Apple Inc", window.getList().getValueAt(1, 1));
        assertEquals(1, window.getList().getSelectedRow());
    }

    @Test
    void rowOfTheDa1ListIsDeletedFromItsTable() {
        window.getList().setRowSelectionInterval(3, 3);
        button(1).doClick();
        assertEquals(0, AppContext.getInstance().getSecurityTable(true).getRowCount());
        assertEquals(2, window.getList().getSelectedRow());
    }

    @Test
    void takeOverAddsTheSampleRowsToTheList() {
        window.takeOver(new File("samples/vorjahr-2015.xml"));
        assertEquals(10, window.getList().getRowCount());
        assertEquals("Apple Inc", window.getList().getValueAt(7, 1));
    }

}
