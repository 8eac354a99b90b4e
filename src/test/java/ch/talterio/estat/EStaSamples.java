/*
 * Builds the test data for the eStA import. unsignedXml reads the sample resource, and sign adds
 * an enveloped signature made with the test key. pdf writes one page with a Code 128 barcode, and
 * optionally the deflated XML split into three PDF417 symbols and the XML as an embedded file.
 * pdf417 assembles the codewords itself and passes them to zxing's encoder internals by
 * reflection. closeDialogs starts a thread that tests run to dispose dialogs while an import is
 * running.
 */
package ch.talterio.estat;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.zip.Deflater;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.w3c.dom.Document;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.oned.Code128Writer;

/**
 * Test helper: the sample eStA (a bank account, a Swiss share with a payment, a US share with
 * foreign tax, a liability), signed with the test key (esta-test.p12, rsa-sha1), and PDFs that
 * carry it: the 1D eStA barcode, the XML as Macro PDF417 barcodes (zlib, in segments) and/or as
 * attachment. main writes samples/esta-sample-2016.pdf.
 */
public class EStaSamples {

    /**
     * The XML Signature namespace, prefixed to "rsa-sha1" to build the signature method
     * identifier.
     */
    static final String DSIG = "http://www.w3.org/2000/09/xmldsig#";

    /** The sample statement, signed. */
    public static byte[] signedXml() throws Exception {
        return sign(unsignedXml());
    }

    public static byte[] unsignedXml() throws Exception {
        // The resource is resolved relative to the package of EStaSamples.
        try (InputStream in = EStaSamples.class.getResourceAsStream("esta-sample.xml")) {
            return in.readAllBytes();
        }
    }

    /** Signs the statement (enveloped XML signature, rsa-sha1, the certificate in the key info). */
    public static byte[] sign(byte[] xml) throws Exception {
        // The PKCS12 test keystore is loaded from a resource next to this class.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = EStaSamples.class.getResourceAsStream("esta-test.p12")) {
            store.load(in, "testtest".toCharArray());
        }
        // The key and the certificate are both read under the alias esta.
        PrivateKey key = (PrivateKey) store.getKey("esta", "testtest".toCharArray());
        X509Certificate cert = (X509Certificate) store.getCertificate("esta");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // The DOM signature API needs namespace-aware parsing to handle the namespaced statement.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
        XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
        // The reference URI "" covers the whole document, and the enveloped transform leaves the
        // signature itself out of the digest. The digest is SHA-256, while the signature method is
        // rsa-sha1.
        Reference ref = fac.newReference("", fac.newDigestMethod(DigestMethod.SHA256, null),
                Collections.singletonList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
        SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE,
                (C14NMethodParameterSpec) null), fac.newSignatureMethod(DSIG + "rsa-sha1", null), Collections.singletonList(ref));
        KeyInfoFactory kif = fac.getKeyInfoFactory();
        // The Signature element is added under the root element and carries the certificate as
        // X509Data in its key info.
        fac.newXMLSignature(si, kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(cert)))))
                .sign(new DOMSignContext(key, doc.getDocumentElement()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The identity transformer writes the signed DOM back out as bytes.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }

    /** A one-page PDF with the 1D eStA barcode, the XML as PDF417 barcodes and as attachment, as asked. */
    public static File pdf(File file, byte[] xml, boolean barcodes, boolean attachment) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                // A Code 128 image of 360 by 60 pixels, drawn at half size (180 by 30 points) near
                // the top of the page.
                BufferedImage code = MatrixToImageWriter.toBufferedImage(
                        new Code128Writer().encode("1960000000012", BarcodeFormat.CODE_128, 360, 60));
                content.drawImage(LosslessFactory.createFromImage(doc, code), 40, 700, 180, 30);
                if (barcodes) {
                    // The XML is deflated first and then cut into three segments, and each segment
                    // becomes its own symbol.
                    byte[][] segments = segments(deflate(xml), 3);
                    for (int i = 0; i < segments.length; i++) {
                        PDImageXObject image = LosslessFactory.createFromImage(doc, pdf417(segments[i], i, segments.length));
                        // Each symbol is drawn at half its pixel size and 200 points below the
                        // previous one, at y = 460, 260 and 60 for three segments.
                        content.drawImage(image, 40, 460 - i * 200, image.getWidth() / 2f, image.getHeight() / 2f);
                    }
                }
            }
            if (attachment) {
                // The attachment holds the XML as given, not deflated, under the name esta.xml in
                // the document's embedded-files name tree.
                PDEmbeddedFile embedded = new PDEmbeddedFile(doc, new java.io.ByteArrayInputStream(xml));
                PDComplexFileSpecification spec = new PDComplexFileSpecification();
                spec.setFile("esta.xml");
                spec.setEmbeddedFile(embedded);
                PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
                tree.setNames(Collections.singletonMap("esta.xml", spec));
                PDDocumentNameDictionary names = new PDDocumentNameDictionary(doc.getDocumentCatalog());
                names.setEmbeddedFiles(tree);
                doc.getDocumentCatalog().setNames(names);
            }
            doc.save(file);
        }
        return file;
    }

    static byte[] deflate(byte[] data) {
        // A Deflater made this way writes the zlib header and checksum, which matches the zlib
        // format of the barcodes.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Loops until the compressor reports finished, since a single deflate call fills at most
        // the 4096-byte buffer.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        return out.toByteArray();
    }

    static byte[][] segments(byte[] data, int count) {
        byte[][] parts = new byte[count][];
        // Ceiling division: 10 bytes in 3 parts gives size 4 and parts of 4, 4 and 2 bytes.
        // Math.min leaves the last parts empty when the data is short, so 2 bytes give parts of 1,
        // 1 and 0.
        int size = (data.length + count - 1) / count;
        for (int i = 0; i < count; i++) {
            parts[i] = java.util.Arrays.copyOfRange(data, Math.min(data.length, i * size), Math.min(data.length, (i + 1) * size));
        }
        return parts;
    }

    /**
     * One Macro PDF417 symbol: the bytes in byte compaction, then the control block (segment index,
     * file id, segment count, the terminator on the last); zxing's encoder draws the codewords.
     */
    static BufferedImage pdf417(byte[] data, int segment, int count) throws Exception {
        StringBuilder cw = new StringBuilder();
        // The byte compaction latch is chosen by whether the length is a multiple of 6.
        cw.append((char) (data.length % 6 == 0 ? 924 : 901));
        int i = 0;
        // Each full group of 6 bytes is read as a 48-bit big-endian number and written as 5
        // base-900 digits, most significant first. So 6 bytes become 5 codewords.
        for (; i + 6 <= data.length; i += 6) {
            long v = 0;
            for (int j = 0; j < 6; j++) {
                v = (v << 8) | (data[i + j] & 0xFF);
            }
            char[] five = new char[5];
            for (int j = 4; j >= 0; j--) {
                five[j] = (char) (v % 900);
                v /= 900;
            }
            cw.append(five);
        }
        // The remaining bytes, fewer than 6, become one codeword each, with values from 0 to 255.
        for (; i < data.length; i++) {
            cw.append((char) (data[i] & 0xFF));
        }
        // The segment index is written as two base-900 codewords. Segment 0 gives 100000, that is
        // 111 and 100; segment 2 gives 111 and 102.
        int index = 100000 + segment;
        StringBuilder macro = new StringBuilder().append((char) 928).append((char) (index / 900)).append((char) (index % 900))
                .append((char) 17).append((char) 923).append((char) 1).append((char) Integer.parseInt("1" + count));
        // Only the symbol with index count - 1 gets 922.
        if (segment == count - 1) {
            macro.append((char) 922);
        }
        // Level 2 means 2 << 2 = 8 error-correction codewords, in a symbol 12 codewords wide.
        int ecLevel = 2;
        int cols = 12;
        int n = 1 + cw.length() + macro.length();
        // n counts the length descriptor, the data and the macro codewords. The 8 correction
        // codewords are added and the total is rounded up to whole rows of 12, with at least 3
        // rows. Example: n = 40 gives (40 + 8 + 11) / 12 = 4 rows, which is 48 codewords.
        int rows = Math.max(3, (n + (2 << ecLevel) + cols - 1) / cols);
        // The first codeword holds the count of all codewords except the correction ones, which is
        // 48 - 8 = 40 in that example.
        StringBuilder full = new StringBuilder().append((char) (rows * cols - (2 << ecLevel))).append(cw);
        // Pad codewords (900) go between the data and the macro block. This keeps the macro block
        // last among the data codewords and brings the length up to the descriptor's value.
        while (full.length() + macro.length() < rows * cols - (2 << ecLevel)) {
            full.append((char) 900);
        }
        full.append(macro);
        // zxing's error correction, matrix and low-level encoder are reached by reflection with
        // setAccessible, so the codeword string built here, macro block included, is encoded
        // exactly as it is.
        Class<?> ec = Class.forName("com.google.zxing.pdf417.encoder.PDF417ErrorCorrection");
        Method generate = ec.getDeclaredMethod("generateErrorCorrection", CharSequence.class, int.class);
        generate.setAccessible(true);
        String all = full + (String) generate.invoke(null, full, ecLevel);
        Class<?> matrixClass = Class.forName("com.google.zxing.pdf417.encoder.BarcodeMatrix");
        Constructor<?> newMatrix = matrixClass.getDeclaredConstructor(int.class, int.class);
        newMatrix.setAccessible(true);
        Object matrix = newMatrix.newInstance(rows, cols);
        Method encode = com.google.zxing.pdf417.encoder.PDF417.class.getDeclaredMethod("encodeLowLevel", CharSequence.class,
                int.class, int.class, int.class, matrixClass);
        encode.setAccessible(true);
        encode.invoke(new com.google.zxing.pdf417.encoder.PDF417(), all, cols, rows, ecLevel, matrix);
        // The module matrix is scaled by 3 and 9 and then copied into the image with its rows in
        // reverse order, so the last matrix row ends up at the top.
        byte[][] bits = (byte[][]) matrixClass.getMethod("getScaledMatrix", int.class, int.class).invoke(matrix, 3, 9);
        int margin = 20;
        // A grayscale image with a white margin of 20 pixels on each side; 0 is black and 255 is
        // white.
        BufferedImage image = new BufferedImage(bits[0].length + 2 * margin, bits.length + 2 * margin, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                boolean black = y >= margin && y < margin + bits.length && x >= margin && x < margin + bits[0].length
                        && bits[bits.length - 1 - (y - margin)][x - margin] == 1;
                image.getRaster().setSample(x, y, 0, black ? 0 : 255);
            }
        }
        return image;
    }

    /** Closes the message boxes a test's import shows, until interrupted. */
    public static Thread closeDialogs() {
        // Every 100 ms, each showing JDialog is disposed on the event thread. The thread is a
        // daemon, so it never keeps the JVM alive.
        Thread closer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (java.awt.Window window : java.awt.Window.getWindows()) {
                    if (window instanceof javax.swing.JDialog && window.isShowing()) {
                        javax.swing.SwingUtilities.invokeLater(window::dispose);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws, so returning here is what
                    // ends the thread if it is interrupted during the pause.
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
        return closer;
    }

    public static void main(String[] args) throws Exception {
        File file = new File(args.length > 0 ? args[0] : "samples/esta-sample-2016.pdf");
        // getAbsoluteFile gives a parent even for a bare file name, so mkdirs always has a
        // directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        pdf(file, signedXml(), true, true);
    }

}
