/*
 * Builds one signed sample statement and writes it out three ways: a PDF carrying it only as
 * barcodes, a PDF carrying it only as an attachment, and a bare XML file. It then checks that each
 * reader entry point finds the statement only in its own form. Unsigned input and input altered
 * after signing both give null from loadFromPureXml rather than an exception.
 */
package ch.talterio.estat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The reader takes the statement from the PDF417 barcodes, from the XML attachment and from a plain
 * XML file, and refuses an XML whose signature is missing or does not match.
 */
class TaxStatementReaderTest {

    /**
     * JUnit injects a new temporary directory for each test, so the files written by one test
     * never collide with those of another.
     */
    @TempDir
    File dir;

    @Test
    void readsTheBarcodesTheAttachmentAndPlainXml() throws Exception {
        byte[] xml = EStaSamples.signedXml();
        // The two flags select barcodes only here and attachment only on the next line, which is
        // why loading barcodes from the attachment PDF gives null.
        File barcodes = EStaSamples.pdf(new File(dir, "barcodes.pdf"), xml, true, false);
        File attachment = EStaSamples.pdf(new File(dir, "attachment.pdf"), xml, false, true);
        File plain = new File(dir, "esta.xml");
        Files.write(plain.toPath(), xml);

        assertTrue(TaxStatementReader.hasBarcode1D(barcodes));
        StatementRecord fromBarcodes = TaxStatementReader.loadFromPdfBarcodes(barcodes, null);
        assertEquals("CH0099990000000000001", fromBarcodes.getStatementId());
        assertEquals(2, fromBarcodes.getListOfSecurities().getDepot().get(0).getSecurity().size());
        assertNull(TaxStatementReader.loadFromPdfBarcodes(attachment, null));
        assertEquals("Musterbank Zürich", TaxStatementReader.loadFromAttachment(attachment).getInstitutionName());
        assertEquals(1, TaxStatementReader.load(plain).getListOfBankAccounts().getBankAccount().size());
        assertFalse(TaxStatementReader.hasBarcode1D(plain));
    }

    @Test
    void refusesAnUnsignedOrTamperedStatement() throws Exception {
        File unsigned = new File(dir, "unsigned.xml");
        Files.write(unsigned.toPath(), EStaSamples.unsignedXml());
        File tampered = new File(dir, "tampered.xml");
        // Raising one attribute by 1 after signing leaves the XML well formed but no longer
        // matching its signature.
        Files.write(tampered.toPath(), new String(EStaSamples.signedXml(), StandardCharsets.UTF_8)
                .replace("totalTaxValue=\"25044\"", "totalTaxValue=\"25045\"").getBytes(StandardCharsets.UTF_8));

        assertNull(TaxStatementReader.loadFromPureXml(unsigned));
        assertNull(TaxStatementReader.loadFromPureXml(tampered));
    }

}
