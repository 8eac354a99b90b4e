/*
 * Searches the Kursliste as the search dialog does and hands a hit to TaxModelSaverImpl, which
 * writes into the row set as the context's current row. Before each test, position builds new
 * security tables and a new row. The tests check the position fields, the income rows, and how the
 * saver uses the change table to find the quantity on the ex date.
 */
package ch.talterio.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.talterio.app.ApplicationState;
import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;

import java.util.Arrays;
import java.util.Collection;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The search through the Kursliste as the dialog calls it, and the saver filling the position. */
class TaxModelSaverImplTest {

    /**
     * Rebuilt before each test. handleRecord takes no row, so it reaches this one through
     * setCurrentRow.
     */
    private Row row;

    @BeforeEach
    void position() {
        AppContext context = AppContext.getInstance();
        context.createSecurityTables();
        row = context.getSecurityTable(false).addRow();
        context.setCurrentRow(row);
    }

    private static Collection<Security_View> search(KlSearchObject search) throws Exception {
        // Replaces any groups already set on the search object, so every search covers all four
        // groups.
        search.setSecurityGroups(Arrays.asList(SECURITYGROUP.SHARE, SECURITYGROUP.FUND, SECURITYGROUP.DEVT, SECURITYGROUP.BOND));
        return ApplicationState.getInstance().getKursliste().getValorsBy(search);
    }

    private Object value(String key) {
        return row.getChildElement(key).currentValue();
    }

    @Test
    void searchByValorFindsOneAndTheSaverFillsTheRowAndItsIncomeRows() throws Exception {
        KlSearchObject byValor = new KlSearchObject();
        byValor.setValorNumber("99000003");
        Collection<Security_View> found = search(byValor);
        assertEquals(1, found.size());

        assertTrue(new TaxModelSaverImpl().handleRecord(found.iterator().next()));
        assertEquals("Zürcher Musterbank", value("WV0_CName"));
        // Number cells come back as Double, so the valor compares as 99000003.0.
        assertEquals(99000003.0, value("WV0_NValorNr"));
        assertEquals("CH0990000033", value("WV0_CIsin"));
        assertEquals(11.0, value("WV0_NWertschriftArt"));
        assertEquals(1540.0, value("WV0_NWaehrung"));
        assertEquals(104.2, (Double) value("WV0_NSteuerwertProzent"), 1e-9);
        TableElement income = (TableElement) row.getChildElement("WE0_TblErtraege");
        assertEquals(1, income.getRowCount());
        assertEquals(35.0, (Double) income.getRowAt(0).getChildElement("WE0_NErtragStueck").currentValue(), 1e-9);
        // the interest-rate cell takes the payment's rate, not its CHF amount
        assertEquals(3.5, (Double) income.getRowAt(0).getChildElement("WE0_NZinssatz").currentValue(), 1e-9);
    }

    @Test
    void theTakenIncomeRowGetsItsAmountFromTheQuantityOnItsExDate() throws Exception {
        // Worked numbers: 40 held from the previous year plus the 10 bought on 1 February gives 50
        // on the ex date. The 30 bought on 1 May come after it and do not count.
        row.getChildElement("WV0_NMengeVorjahr").setValue(40);
        TableElement changes = (TableElement) row.getChildElement("WM0_TblVeraenderungen");
        for (int month : new int[] {2, 5}) {
            Row purchase = changes.addRow();
            purchase.getChildElement("WM0_DtVeraenderung").setValue(new CalendarDate(2016, month, 1));
            purchase.getChildElement("WM0_NArt").setValue(101);
            purchase.getChildElement("WM0_NMenge").setValue(month == 2 ? 10 : 30);
        }
        KlSearchObject byValor = new KlSearchObject();
        byValor.setValorNumber("99000001");
        assertTrue(new TaxModelSaverImpl().handleRecord(search(byValor).iterator().next()));
        // Alpenblick Holding AG: 2.20 CHF with withholding tax, ex date 18.04.2016, after the first purchase only
        Row income = ((TableElement) row.getChildElement("WE0_TblErtraege")).getRowAt(0);
        assertEquals(50, income.getDouble("WE0_NMenge"), 1e-9);
        // 50 × 2.20 = 110, written both to the income row and to the position total.
        assertEquals(110, income.getDouble("WE0_NErtragMitVst"), 1e-9);
        assertEquals(110, (Double) value("WV0_NErtragMitVst"), 1e-9);
    }

    @Test
    void searchByNameFindsSeveral() throws Exception {
        KlSearchObject byName = new KlSearchObject();
        byName.setInstitutionName("alpenblick");
        // The lower-case "alpenblick" still finds two securities, so the name search ignores case.
        assertEquals(2, search(byName).size());
    }

}
