/*
 * Runs the eStA import against the shared AppContext and checks the rows it writes. Each test
 * builds a PDF with barcodes and attachment from the sample XML, which is edited and signed again
 * where needed, and calls doInBackground directly on the test thread. Results are compared with
 * counts taken beforehand, because the context is shared and rows from earlier tests stay in its
 * tables.
 */
package ch.talterio.estat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;

/**
 * The import of the sample eStA writes its rows (bank account, Swiss share with income and change
 * rows, the US share in the DA-1 table, the liability) and refuses a statement whose totals differ.
 */
class TaxStatementImporterTest {

    @TempDir
    File dir;

    /**
     * One shared instance for all tests, so tables keep growing from test to test.
     */
    AppContext context = AppContext.getInstance();

    @BeforeEach
    void tables() {
        // The Kursliste and the security tables must exist before an import runs.
        context.getKursliste();
        context.createSecurityTables();
    }

    TaxStatementImporter importer(byte[] xml) throws Exception {
        ImportHandler handler = new ImportHandler();
        // The handler and the importer refer to each other, so the handler receives the importer
        // after it is constructed.
        TaxStatementImporter importer = new TaxStatementImporter(EStaSamples.pdf(new File(dir, "esta.pdf"), xml, true, true), false, handler);
        handler.setImporter(importer);
        return importer;
    }

    static Row last(TableElement table) {
        // Imported rows are appended, so the last row belongs to the latest import.
        return table.getRowAt(table.getRowCount() - 1);
    }

    @Test
    void writesTheRowsOfTheStatement() throws Exception {
        TableElement wv = context.getSecurityTable(false);
        TableElement da1 = context.getSecurityTable(true);
        int wvRows = wv.getRowCount();
        int da1Rows = da1.getRowCount();
        TaxStatementImporter importer = importer(EStaSamples.signedXml());

        // The importer's error is passed as the failure message.
        assertTrue(importer.doInBackground(), String.valueOf(importer.error));
        // The bank account is at index wvRows and the share comes after it as the last row, so the
        // main table grows by two.
        assertEquals(wvRows + 2, wv.getRowCount());
        Row account = wv.getRowAt(wvRows);
        assertEquals("CH9300762011623852957", account.getString("WV0_CKontoNr"));
        assertEquals(12000, account.getDouble("WV0_NSteuerwertTotal"));
        Row share = last(wv);
        assertEquals("Alpenblick Holding AG Namenaktie", share.getString("WV0_CName"));
        assertEquals(220, ((TableElement) share.getChildElement("WE0_TblErtraege")).getRowAt(0).getDouble("WE0_NErtragMitVst"));
        assertEquals(20, ((TableElement) share.getChildElement("WM0_TblVeraenderungen")).getRowAt(0).getDouble("WM0_NMenge"));
        assertTrue(share.getString("WV0_CAusEStA").startsWith("=#"));
        // The US share goes to the table from getSecurityTable(true), not to the main securities
        // table.
        assertEquals(da1Rows + 1, da1.getRowCount());
        assertEquals(99000002, last(da1).getDouble("WV0_NValorNr"));
        assertEquals(3750, last(context.getLiabilitiesTable()).getDouble("SV0_NSchuldzinsen"));
        assertEquals(1, importer.getLiabilityCount());
        assertEquals(1, importer.getSecurityTaxCount());
    }

    @Test
    void givesTheImportedRowsTheirCategory() throws Exception {
        TableElement wv = context.getSecurityTable(false);
        int wvRows = wv.getRowCount();

        assertTrue(importer(EStaSamples.signedXml()).doInBackground());
        // The bank account row gets category 4 and the share row gets category 2.
        assertEquals(4, wv.getRowAt(wvRows).getDouble("WV0_NKategorie"));
        assertEquals(2, last(wv).getDouble("WV0_NKategorie"));
    }

    @Test
    void takesTheOpeningStockAsPriorYearQuantity() throws Exception {
        assertTrue(importer(EStaSamples.signedXml()).doInBackground());
        assertEquals(80, last(context.getSecurityTable(false)).getDouble("WV0_NMengeVorjahr"));
    }

    @Test
    void refusesAWrongTotal() throws Exception {
        // The edited XML is signed again so the signature still matches, which leaves the total
        // check as the only reason to refuse: totalGrossRevenueA becomes 250 instead of 244.
        TaxStatementImporter importer = importer(EStaSamples.sign(new String(EStaSamples.unsignedXml(), StandardCharsets.UTF_8)
                .replace("totalGrossRevenueA=\"244\"", "totalGrossRevenueA=\"250\"").getBytes(StandardCharsets.UTF_8)));
        // The closer disposes the dialogs the import shows and is interrupted once the assertions
        // have passed.
        Thread closer = EStaSamples.closeDialogs();

        assertFalse(importer.doInBackground());
        assertTrue(importer.error.getMessage().startsWith("Deviations"));
        closer.interrupt();
    }

    @Test
    void takesFractionalTaxValuesThatAddUpToTheTotal() throws Exception {
        // Two tax values grow by 0.1 and 0.2 and the total grows by 0.3 to 25044.3, so the values
        // still add up to the total.
        TaxStatementImporter importer = importer(EStaSamples.sign(new String(EStaSamples.unsignedXml(), StandardCharsets.UTF_8)
                .replace("totalTaxValue=\"25044\"", "totalTaxValue=\"25044.3\"")
                .replace("exchangeRate=\"1\" value=\"12000\"", "exchangeRate=\"1\" value=\"12000.1\"")
                .replace("value=\"8550\"", "value=\"8550.2\"").getBytes(StandardCharsets.UTF_8)));
        Thread closer = EStaSamples.closeDialogs();

        assertTrue(importer.doInBackground(), String.valueOf(importer.error));
        closer.interrupt();
    }

    /** A US share with blocked stock: each tax value gets its row, with the payments of its holding. */
    @Test
    void writesEveryTaxValueOfAUsShare() throws Exception {
        TableElement da1 = context.getSecurityTable(true);
        int da1Rows = da1.getRowCount();
        // The total goes from 25044 to 26168, adding 1124 for the new blocked tax value, and
        // revenue B goes from 19.30 to 24.13, adding 4.83 for the new payment, so the totals check
        // still passes. A blocked stock entry of 10 pieces is added as well.
        TaxStatementImporter importer = importer(EStaSamples.sign(new String(EStaSamples.unsignedXml(), StandardCharsets.UTF_8)
                .replace("totalTaxValue=\"25044\"", "totalTaxValue=\"26168\"")
                .replace("totalGrossRevenueB=\"19.30\" totalWithHoldingTaxClaim=\"85.40\"", "totalGrossRevenueB=\"24.13\" totalWithHoldingTaxClaim=\"85.40\"")
                .replace("value=\"4494\"/>", "value=\"4494\"/>\n<taxValue referenceDate=\"2016-12-31\" quotationType=\"PIECE\" quantity=\"10\" balanceCurrency=\"USD\""
                        + " unitPrice=\"110.58\" balance=\"1105.80\" exchangeRate=\"1.016\" value=\"1124\" blocked=\"true\" blockingTo=\"2018-01-01\"/>")
                .replace("additionalWithHoldingTaxUSA=\"2.90\"/>", "additionalWithHoldingTaxUSA=\"2.90\"/>\n<payment paymentDate=\"2016-06-15\" exDate=\"2016-06-13\""
                        + " quotationType=\"PIECE\" quantity=\"10\" amountCurrency=\"USD\" amountPerUnit=\"0.50\" amount=\"5\" exchangeRate=\"0.965\" grossRevenueA=\"0\" grossRevenueB=\"4.83\"/>"
                        + "\n<stock referenceDate=\"2016-01-02\" mutation=\"false\" quotationType=\"PIECE\" quantity=\"10\" balanceCurrency=\"USD\" blocked=\"true\" blockingTo=\"2018-01-01\"/>")
                .getBytes(StandardCharsets.UTF_8)));
        Thread closer = EStaSamples.closeDialogs();

        assertTrue(importer.doInBackground(), String.valueOf(importer.error));
        // The DA-1 table gains two rows, and the last one is the blocked tax value of 1124.
        assertEquals(da1Rows + 2, da1.getRowCount());
        assertEquals(1124, last(da1).getDouble("WV0_NSteuerwertTotal"));
        closer.interrupt();
    }

}
