/*
 * Opens the position entry dialog on rows of the sample security tables and drives it as a user
 * would. The tests cover the title and tabs, Cancel rolling the row back, and OK checking through
 * check() before it commits to the main window's list. Each test gets fresh tables and a new
 * MainWindow from @BeforeEach, which also completes the income rows of the first position before
 * the dialog is built. check() returns null when the dialog may close and otherwise returns the
 * message to show. onCancel also clears the AppContext's current row.
 */
package ch.talterio.securities.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ch.talterio.ui.SwingLookup.find;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.Texts;
import ch.talterio.tax.table.ChangesTable;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.ui.MainWindow;
import ch.talterio.wertschrift.ui.TaxValueView;

import java.util.GregorianCalendar;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The position entry dialog opened on the sample list: title and tabs, Cancel, OK. */
class PositionDialogTest {

    private MainWindow window;

    private Row row;

    private PositionDialog dialog;

    @BeforeEach
    void open() throws Exception {
        AppContext context = AppContext.getInstance();
        context.createSecurityTables();
        window = new MainWindow(context);
        context.setMainFrame(window);
        // getSecurityTable(false) is the main table, and getSecurityTable(true) is the DA-1 table.
        // Row 0 is the position most tests open.
        row = context.getSecurityTable(false).getRowAt(0);
        TableElement income = (TableElement) row.getChildElement("WE0_TblErtraege");
        for (int i = 0; i < income.getRowCount(); i++) {
            // GregorianCalendar months count from 0, so (2016, 4, 3) is 3 May 2016. Each income
            // row also gets income type 1.
            income.getRowAt(i).getChildElement("WE0_DtZahlbar").setValue(new GregorianCalendar(2016, 4, 3));
            income.getRowAt(i).getChildElement("WE0_NErtragTypAuswahl").setValue(Double.valueOf(1));
        }
        // Building the dialog makes the row the current row, as the first test checks.
        dialog = new PositionDialog(window, row);
    }

    @Test
    void showsTitleOfCategoryAndTabs() throws Exception {
        assertEquals("Aktien", dialog.getPanel().getTitleBar().getTitle());
        SectionTabs tabs = dialog.getPanel().getTabs();
        // There are three tabs, and tab 1 is the changes page.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Veränderungen", tabs.getTitleAt(1));
        assertEquals(row, AppContext.getInstance().getCurrentRow());
    }

    @Test
    void cancelLeavesRowAsItWas() {
        TableElement changes = (TableElement) row.getChildElement("WM0_TblVeraenderungen");
        // The row is changed directly after the dialog opened. Cancel must bring back its quantity
        // of 100, drop the inserted change row and clear the current row.
        row.getChildElement("WV0_NMengeVorjahr").setValue(Double.valueOf(7));
        dialog.getPanel().insertRow();
        dialog.onCancel();
        assertEquals(100, row.getChildNumber("WV0_NMengeVorjahr"));
        assertEquals(0, changes.getRowCount());
        assertNull(AppContext.getInstance().getCurrentRow());
    }

    @Test
    void okRefusesIncompleteChangeRowAndRowValidatorFault() {
        dialog.getPanel().insertRow();
        DataTableModel model = (DataTableModel) dialog.getPanel().getTable().getModel();
        // Only column 1 of the new last row is filled, which leaves that row incomplete.
        model.setValueAt(Double.valueOf(5), model.getRowCount() - 1, 1);
        // the empty row the table starts with is dropped, the incomplete one is refused
        assertTrue(dialog.check().startsWith("Die Zeile 1 der Ver"));
        // With the change row removed, emptying the state still makes check() fail, this time
        // through the row's own validation.
        model.getSource().removeRow(model.getSource().getRowAt(0));
        row.getChildElement("WV0_NStaat").setValue(null);
        assertNotNull(dialog.check());
    }

    @Test
    void okRefusesTheEmptiedNameWithItsMessageAndShowsItsField() throws Exception {
        // The dialog must be showing for the focus checks. The loop waits up to 200 × 10 ms = 2 s
        // for a focus owner.
        dialog.setVisible(true);
        try {
            // the window has the focus when the user presses OK
            for (int i = 0; i < 200 && dialog.getFocusOwner() == null; i++) {
                Thread.sleep(10);
            }
            // A total tax value of 5500 lets check() pass first, so the later refusal comes only
            // from the emptied name.
            row.getChildElement("WV0_NSteuerwertTotal").setValue(Double.valueOf(5500));
            assertNull(dialog.check());
            row.getChildElement("WV0_CName").setValue(null);
            // Tab 1 is selected first to show that a refused check goes back to tab 0, where the
            // name field is.
            dialog.getPanel().getTabs().setSelectedIndex(1);
            assertEquals(Texts.getInstance().get("_Validierung.Eingabe"), dialog.check());
            assertEquals(0, dialog.getPanel().getTabs().getSelectedIndex());
            // An empty task run with invokeAndWait flushes the event queue, so focus changes
            // queued by check() have happened before the focus owner is read.
            SwingUtilities.invokeAndWait(() -> { });
            // the user types the name where the cursor is
            JTextField focused = assertInstanceOf(JTextField.class, dialog.getMostRecentFocusOwner());
            focused.setText("Nestlé N");
            // postActionEvent fires the field's action as Enter would, and this writes the text
            // into the name element.
            focused.postActionEvent();
            assertEquals("Nestlé N", row.getChildElement("WV0_CName").getObjectValue());
        } finally {
            // Cancel and dispose run in finally, so a failed assertion leaves no showing dialog
            // for later tests.
            dialog.onCancel();
            dialog.dispose();
        }
    }

    @Test
    void okRefusesARefusedDateInAChangeRowAndKeepsTheRow() throws Exception {
        ChangesTable table = dialog.getPanel().getTable();
        // The editor of cell (0, 0) is opened so that text can be typed into it without committing
        // it.
        table.editCellAt(0, 0);
        ((JTextComponent) table.getEditorComponent()).setText("31.13.2016");
        // 31.13.2016 has month 13, so the date is refused. check() reports the input message,
        // keeps the change row and selects tab 1, the changes page.
        assertEquals(Texts.getInstance().get("_Validierung.Eingabe"), dialog.check());
        assertEquals(1, table.getRowCount());
        assertEquals(1, dialog.getPanel().getTabs().getSelectedIndex());
    }

    @Test
    void okCommitsAndListShowsNewValues() {
        // The list column is found by its header text. After onOk confirms the row, that column
        // shows the new quantity as 200.
        row.getChildElement("WV0_NMengeVorjahr").setValue(Double.valueOf(200));
        assertNull(dialog.check());
        assertTrue(dialog.onOk());
        assertTrue(row.isConfirmed());
        int column = window.getList().getColumnModel()
                .getColumnIndex(Texts.getInstance().get("_Liste.WV0_NAnfangsbestand"));
        assertEquals("200", window.getList().getValueAt(0, column));
    }

    @Test
    void incomeOfAnAccountReachesItsChfFieldAndTheList() throws Exception {
        dialog.onCancel();
        // Row 1 is an account. Its income rate shows 1.0000, so 180 entered in the foreign field
        // is 180 in CHF, and enter returns true when the value is taken.
        Row account = AppContext.getInstance().getSecurityTable(false).getRowAt(1);
        dialog = new PositionDialog(window, account);
        assertEquals("1.0000", account.getChildElement("WV0_NWaehrungKursErtrag").getText());
        assertTrue(account.getChildElement("WV0_NErtragOhneVstFremd").enter(Double.valueOf(180)));
        assertEquals(180, account.getChildNumber("WV0_NErtragOhneVst"));
        assertTrue(dialog.onOk());
        int column = window.getList().getColumnModel()
                .getColumnIndex(Texts.getInstance().get("_Liste.WV0_NErtragOhneVst"));
        // The list shows the CHF income with two decimals.
        assertEquals("180.00", window.getList().getValueAt(1, column));
        // taken from the dialog: its income type follows its income without withholding tax
        column = window.getList().getColumnModel().getColumnIndex(Texts.getInstance().get("_Liste.WV0_NErtragTyp"));
        assertEquals("1", window.getList().getValueAt(1, column));
    }

    @Test
    void thePagesOfAnAccountStopListeningWhenTheDialogCloses() throws Exception {
        dialog.onCancel();
        Row account = AppContext.getInstance().getSecurityTable(false).getRowAt(1);
        // The test has no assertion and passes if setting the currency after the dialog has closed
        // throws nothing.
        new PositionDialog(window, account).onCancel();
        // the account's income page listens to the currency through a view of its own
        account.getChildElement("WV0_NWaehrung").setValue(Double.valueOf(1541));
    }

    @Test
    void aPositionWithAChangeRowOpensWithTheRulesOfTheTaxValuePage() throws Exception {
        dialog.onCancel();
        // The change row is dated 31 March 2016 (month 2 counts from 0) with quantity 5, and it
        // exists before the dialog is built.
        Row change = ((TableElement) row.getChildElement("WM0_TblVeraenderungen")).addRow();
        change.getChildElement("WM0_DtVeraenderung").setValue(new GregorianCalendar(2016, 2, 31));
        change.getChildElement("WM0_NMenge").setValue(Double.valueOf(5));
        dialog = new PositionDialog(window, row);
        // the rate of a CHF position is calculated, not entered
        assertFalse(find(dialog.getContentPane(), TaxValueView.class).getWaehrungKursField().isEditable());
        dialog.onCancel();
    }

    @Test
    void raiffeisenNameComesAndGoesWithKind22() {
        // The name is emptied first so that the Raiffeisen name set by kind 22 can be seen. Moving
        // back to kind 1 removes it again.
        row.getChildElement("WV0_CName").setValue(null);
        row.getChildElement("WV0_NWertschriftArt").setValue(Double.valueOf(22));
        assertEquals(Texts.getInstance().get("_Name.Raiffeisen"), row.getChildElement("WV0_CName").getObjectValue());
        row.getChildElement("WV0_NWertschriftArt").setValue(Double.valueOf(1));
        assertNull(row.getChildElement("WV0_CName").getObjectValue());
    }

    @Test
    void statementButtonGetsOneListenerHoweverOftenTheHintIsShown() throws Exception {
        // Row 2 is marked as coming from an e-tax statement, so its dialog has a statement button.
        // The listener count is taken before the state and account kind change, and it must stay
        // the same afterwards.
        row = AppContext.getInstance().getSecurityTable(false).getRowAt(2);
        row.getChildElement("WV0_BESteuerAuszug").setValue(Double.valueOf(1));
        dialog = new PositionDialog(window, row);
        int listeners = dialog.getPanel().getStatementButton().getActionListeners().length;
        row.getChildElement("WV0_NStaat").setValue(Double.valueOf(61));
        row.getChildElement("WV0_NKontoArt").setValue(Double.valueOf(5));
        assertEquals(listeners, dialog.getPanel().getStatementButton().getActionListeners().length);
        assertTrue(dialog.getPanel().getStatementButton().isVisible());
    }

    @Test
    void deleteKeepsPriorYearRow() {
        DataTableModel model = (DataTableModel) dialog.getPanel().getTable().getModel();
        // The first change row is marked as taken over from the prior year.
        model.getSource().getRowAt(0).getChildElement("WM0_BAusPerueb").setValue(Double.valueOf(1));
        dialog.getPanel().insertRow();
        dialog.getPanel().getTable().changeSelection(0, 0, false, false);
        // With row 0 selected, delete leaves both rows. Deleting the inserted row 1 leaves one.
        dialog.getPanel().deleteRow();
        assertEquals(2, model.getRowCount());
        dialog.getPanel().getTable().changeSelection(1, 0, false, false);
        dialog.getPanel().deleteRow();
        assertEquals(1, model.getRowCount());
    }

}
