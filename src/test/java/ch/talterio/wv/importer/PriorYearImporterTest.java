/*
 * Imports the prior-year sample file into freshly created security tables before each test. The
 * tests then check what lands in the two lists of AppContext: which rows are added, moved or left
 * out, how old currency and country codes are converted, and which fields are cleared. Rows are
 * read by index, so the order of the rows after the import is part of what is checked.
 */
package ch.talterio.wv.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;

class PriorYearImporterTest {

    private TableElement list;

    @BeforeEach
    void importSample() throws Exception {
        // New tables each time, so rows of an earlier import do not pile up; false gives the list
        // checked most, and true gives the DA-1 list.
        AppContext.getInstance().createSecurityTables();
        list = AppContext.getInstance().getSecurityTable(false);
        // A relative path, so the test has to run with the project folder as working directory.
        new PriorYearImporter().importFile(new File("samples/vorjahr-2015.xml"));
    }

    /**
     * The text of the key in every row, in row order; an empty field contributes "".
     */
    private static List<String> column(TableElement table, String key) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < table.getRowCount(); i++) {
            values.add(table.getRowAt(i).getChildElement(key).getText());
        }
        return values;
    }

    /** The rows after the three of the list: matured and zero-quantity rows dropped, Art 2 of DA-1 moved in. */
    @Test
    void sampleRowsAreAddedWithoutMaturedAndZeroQuantityRows() {
        assertEquals(Arrays.asList("Nestl\u00e9 N", "Sparkonto", "Apple Inc", "Novartis N", "0% Latvija 2013-2019",
                "Sparkonto", "Roche Holding (Mitarbeiter)", "Apple Inc"), column(list, "WV0_CName"));
        assertEquals(Arrays.asList("BMW St", "Siemens N"), column(AppContext.getInstance().getSecurityTable(true), "WV0_CName"));
        // The last row, the one moved in from the DA-1 list and marked as taken over.
        Row moved = list.getRowAt(7);
        assertEquals(2, moved.getChildNumber("WV0_NKategorie"));
        assertEquals(50, moved.getChildNumber("WV0_NMengeVorjahr"));
        assertEquals(1, moved.getChildNumber("WV0_BAusPerueb"));
        // the changes of a title come only with an IUP title, by date, marked as taken over
        assertEquals(0, ((TableElement) list.getRowAt(3).getChildElement("WM0_TblVeraenderungen")).getRowCount());
        TableElement changes = (TableElement) list.getRowAt(4).getChildElement("WM0_TblVeraenderungen");
        assertEquals(Arrays.asList("01.03.2015", "01.09.2015"), column(changes, "WM0_DtVeraenderung"));
        assertEquals(1, changes.getRowAt(1).getChildNumber("WM0_BAusPerueb"));
    }

    @Test
    void oldCurrencyAndCountryCodesAreConverted() {
        // The bond "0% Latvija 2013-2019" of the list above.
        Row bond = list.getRowAt(4);
        assertEquals("EUR", bond.getChildElement("WV0_CWaehrungCode").getText());
        assertEquals(3242, bond.getChildNumber("WV0_NWaehrung"));
        // Wertart 1: the nominal value in lats becomes euros
        assertEquals(14228.72, bond.getChildNumber("WV0_NMengeVorjahr"), 1e-9);
        assertEquals(308, bond.getChildNumber("WV0_NStaat"));
        // The second Sparkonto row, whose valor number and issue date come out as empty text.
        Row account = list.getRowAt(5);
        assertEquals("", account.getChildElement("WV0_NValorNr").getText());
        assertEquals("", account.getChildElement("WV0_DtEmission").getText());
        // an employee share whose lock ends in the form year loses the lock
        Row employeeShare = list.getRowAt(6);
        assertFalse(employeeShare.getChildBoolean("WV0_BMitarbeiTitel"));
        assertEquals("", employeeShare.getChildElement("WV0_DtAblaufSperr").getText());
    }

}
