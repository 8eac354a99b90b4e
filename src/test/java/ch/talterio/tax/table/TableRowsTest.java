/*
 * Tests the row classes behind the changes and income tables. Each builds a DataTableModel from a
 * ColumnDefinition, mostly inside a ChangesTable, and acts on its cells. Every test starts from a
 * new WertschriftenBaseTable row that is made the AppContext's current row. Cells read their state
 * and flags from that position and write into its WM0_TblVeraenderungen and WE0_TblErtraege
 * tables, so results are checked either on the model or directly on those child rows.
 */
package ch.talterio.tax.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.securities.table.rows.ShareChangeRows;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.tax.table.rows.ForeignIncomeRows;
import ch.talterio.tax.table.rows.IncomeRows;
import ch.talterio.tax.table.rows.SecurityChangeRows;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The rules of the changes and income rows, through the table model the entry dialog builds. */
class TableRowsTest {

    private Row position;

    @BeforeEach
    void position() {
        position = new WertschriftenBaseTable().addRow();
        AppContext.getInstance().setCurrentRow(position);
    }

    private static DataTableModel model(Class rows, int columns) {
        // All columns reuse the text key _Veraenderung.Datum and get an int[] of zeros as widths.
        // Only the row class and the column count vary between tests, and the last argument is
        // null.
        return new DataTableModel(new ColumnDefinition("Test", rows, java.util.Collections.nCopies(columns, "_Veraenderung.Datum").toArray(new String[0]),
                new int[columns], null));
    }

    private Row changeRow(int index) {
        // Gives the position's change row at that index, the same row the model shows at that row
        // number.
        return ((ch.talterio.jastine.elements.TableElement) position.getChildElement("WM0_TblVeraenderungen")).getRowAt(index);
    }

    @Test
    void aChangeTakenOverFromThePriorYearIsLocked() {
        ChangesTable table = new ChangesTable();
        table.applyModel(model(ShareChangeRows.class, 3));
        DataTableModel model = (DataTableModel) table.getModel();
        // The model starts with one row. Appending to its source makes two, and the second is
        // change row 1 of the position.
        model.getSource().appendRow();
        assertEquals(2, model.getRowCount());
        // Marking change row 1 as taken over (WM0_BAusPerueb = 1) locks its cells, while row 0
        // stays editable.
        changeRow(1).getChildElement("WM0_BAusPerueb").setValue(1);
        assertTrue(model.isCellEditable(0, 0));
        assertFalse(model.isCellEditable(1, 0));
        // Column 2 of a share change row takes its values from the share reason lookup.
        assertEquals("WertschriftVeraenderungGrundAktie", table.getLookupKey(0, 2));
    }

    private static ChangesTable table(Class rows, int columns) {
        ChangesTable table = new ChangesTable();
        table.applyModel(model(rows, columns));
        return table;
    }

    @Test
    void aGermanDateTypedIntoAChangeAndAnIncomeCellReachesTheRow() {
        for (ChangesTable table : new ChangesTable[] {table(SecurityChangeRows.class, 3), table(IncomeRows.class, 9)}) {
            // The same German date is typed into a SecurityChangeRows table and an IncomeRows
            // table.
            table.editCellAt(0, 0);
            ((javax.swing.JTextField) table.getEditorComponent()).setText("20.04.2016");
            // tryStopEditing returns true when the editor's text is accepted.
            assertTrue(table.tryStopEditing());
            // The value read back is the date with month 3 counted from 0, which is 20 April 2016.
            assertEquals(new ch.talterio.jfw.types.date.CalendarDate(2016, 3, 20).getTime(), table.getValueAt(0, 0));
        }
    }

    @Test
    void aCodeChosenInTheWithholdingCellReachesTheRow() {
        ChangesTable table = table(IncomeRows.class, 9);
        // Column 6 of an income row is edited with a combo box.
        table.editCellAt(0, 6);
        ((javax.swing.JComboBox<?>) table.getEditorComponent()).setSelectedIndex(1);
        // Choosing an entry ends editing at once, without a call to stop it.
        assertFalse(table.isEditing());
        Row income = ((ch.talterio.jastine.elements.TableElement) position.getChildElement("WE0_TblErtraege")).getRowAt(0);
        // Index 1 in the combo box is stored as income type 2 in income row 0.
        assertEquals(2, income.getChildNumber("WE0_NErtragTypAuswahl"));
    }

    @Test
    void aChangeRowReportsItsFirstMissingFieldWithTheRowNumberFromOne() {
        DataTableModel model = model(SecurityChangeRows.class, 3);
        // a date outside the tax period is not taken
        model.setValueAt(new ch.talterio.jfw.types.date.CalendarDate(2010, 0, 1).getTime(), 0, 0);
        // validateRow reports column 0 for the date outside the period.
        assertEquals(0, model.getRow(0).validateRow(0).getColumn());
        // 3 May 2016 is inside the period, so the first missing field is now column 2.
        model.setValueAt(new ch.talterio.jfw.types.date.CalendarDate(2016, 4, 3).getTime(), 0, 0);
        HelpTopic.ValidationError error = model.getRow(0).validateRow(0);
        assertEquals(2, error.getColumn());
        // The message counts rows from 1, so row index 0 appears as Zeile 1.
        assertEquals("Die Zeile 1 der Ver\u00e4nderungen ist unvollst\u00e4ndig: Bitte Datum, Art und Menge erfassen.",
                error.getMessage());
        model.setValueAt(2.0, 0, 2);
        model.setValueAt(10.0, 0, 1);
        // With columns 2 and 1 filled, the row is complete and validateRow returns null.
        assertNull(model.getRow(0).validateRow(0));
    }

    @Test
    void usWithholdingOpensOnlyForTheUsWithASwissDepot() {
        DataTableModel model = model(ForeignIncomeRows.class, 10);
        // Column 9 of the ForeignIncomeRows model is the withholding cell.
        int withholding = 9;
        position.getChildElement("WV0_NStaat").setValue(539);
        // It opens only when the state is 539 and the Swiss-depot flag is also set, and it closes
        // again when the state changes to 540.
        assertFalse(model.isCellEditable(0, withholding));
        position.getChildElement("WV0_BDepotSchweiz").setValue(1);
        assertTrue(model.isCellEditable(0, withholding));
        position.getChildElement("WV0_NStaat").setValue(540);
        assertFalse(model.isCellEditable(0, withholding));
    }

}
