/*
 * Builds the income page of the entry dialog on a fresh row of the securities table and checks
 * what the page derives from that position. The checks cover the row class of its table, the
 * column header in the position's currency, the rate and amount of an entered income row, and the
 * message for a row without payable date. position() makes the new row the current row of
 * AppContext. page() writes the category, Wertschriftart and Wertart into the row before it builds
 * the panel, and the first test sets the currency before page() as well.
 */
package ch.talterio.wertschrift.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.tax.table.DataTableModel;
import ch.talterio.tax.table.rows.IncomeRows;
import ch.talterio.wertschrift.Page;
import ch.talterio.wertschrift.table.rows.BondInterestRows;
import ch.talterio.wvtaxmodel.fields.WertschriftenBaseTable;

/** The income page of the entry dialog on a share and a bond position. */
class ErtraegePanelTest {

    /**
     * Currency id written into WV0_NWaehrung; the tests expect it to show as USD in the header and
     * to give a rate of 0.965 on the payable date used below.
     */
    private static final int USD = 13992;

    private Row position;

    /**
     * Runs before each test and is called again inside the first one to start over: a new row,
     * made the current row of AppContext so that the panel works on it.
     */
    @BeforeEach
    void position() {
        position = new WertschriftenBaseTable().addRow();
        AppContext.getInstance().setCurrentRow(position);
    }

    private ErtraegePanel page(int category, int wertschriftArt, int wertart) throws Exception {
        position.getChildElement("WV0_NKategorie").setValue(category);
        position.getChildElement("WV0_NWertschriftArt").setValue(wertschriftArt);
        position.getChildElement("WV0_NWertart").setValue(wertart);
        return new ErtraegePanel(new Page() {
        });
    }

    private DataTableModel table(ErtraegePanel page) {
        return page.getTablePanel().getTableController();
    }

    /**
     * Row 0 is read without being added, so the tests rely on the income table having a first row
     * once the page is built.
     */
    private Row incomeRow(int index) {
        return ((TableElement) position.getChildElement("WE0_TblErtraege")).getRowAt(index);
    }

    @Test
    void theTableFollowsTheFormTypeAndTheWertart() throws Exception {
        position.getChildElement("WV0_NWaehrung").setValue(USD);
        ErtraegePanel share = page(2, 1, 2);
        assertEquals(IncomeRows.class, table(share).getDefinition().getRowClass());
        // pieces: the income per piece in the currency of the position
        assertEquals("<html>Ertrag pro St\u00fcck USD</html>",
                share.getTablePanel().getTable().getColumn("_Ertraege.ErtragProStkX").getHeaderValue());

        // A fresh current row, so the second page sees neither the USD currency nor the fields set
        // for the first page.
        position();
        assertEquals(BondInterestRows.class, table(page(3, 11, 1)).getDefinition().getRowClass());
    }

    @Test
    void anEnteredRowTakesTheRateOfTheKurslisteOnItsPayableDateAndGivesItsAmount() throws Exception {
        position.getChildElement("WV0_NWaehrung").setValue(CurrencyNote_View.CURRENCY_SWITZERLAND_ID);
        position.getChildElement("WV0_NMengeVorjahr").setValue(10);
        JTable table = page(2, 1, 2).getTablePanel().getTable();
        Row income = incomeRow(0);
        income.getChildElement("WE0_DtEx").setValue(new CalendarDate(2016, 5, 13));
        income.getChildElement("WE0_DtZahlbar").setValue(new CalendarDate(2016, 5, 15));
        income.getChildElement("WE0_NErtragStueck").setValue(8.10);
        income.getChildElement("WE0_NErtragTypAuswahl").setValue(2);
        // Starting and then stopping an edit of the first cell makes the table commit the row; the
        // rate and the amount are asserted only after this.
        table.editCellAt(0, 0);
        table.getCellEditor().stopCellEditing();
        // In CHF the rate is 1, and the amount is the prior-year quantity times the income per
        // piece: 10 × 8.10 = 81.
        assertEquals(1, income.getChildNumber("WE0_NWaehrungKurs"), 1e-9);
        assertEquals(81, income.getChildNumber("WE0_NErtragMitVst"), 1e-9);

        // Changing the currency of the position after the entry recomputes the row: rate 0.965,
        // amount 81 × 0.965 = 78.165.
        position.getChildElement("WV0_NWaehrung").setValue(USD);
        assertEquals(0.965, income.getChildNumber("WE0_NWaehrungKurs"), 1e-9);
        assertEquals(81 * 0.965, income.getChildNumber("WE0_NErtragMitVst"), 1e-9);
    }

    @Test
    void anIncomeRowWithoutPayableDateIsRefusedWithItsMessage() throws Exception {
        ErtraegePanel page = page(2, 1, 2);
        // The fresh page already holds an income row with no payable date, so the error points at
        // column 1 and the message counts rows from 1.
        HelpTopic error = page.getModel2();
        assertEquals(1, error.getError().getColumn());
        assertEquals("Bitte in Zeile 1 der Ertr\u00e4ge das Feld \"Zahlbar\" erfassen.", error.getMessage());
    }

}
