/*
 * Builds a StatementRecord from a file containing an eCH-0196 tax statement. load and
 * loadWithProgress try three sources in a fixed order: PDF417 barcodes drawn on PDF pages, an
 * embedded .xml attachment, and finally the whole file read as raw XML. The first non-null result
 * is returned. XML from an attachment or a raw file must pass schema validation against bundled
 * XSDs and XML signature verification before JAXB unmarshals it, while barcode data is inflated
 * and then schema-validated. hasBarcode1D separately looks for a Code 39 or Code 128 marker on
 * page images. Every method is static and reports failure by logging and returning null or false.
 */
package ch.talterio.estat;

import ch.talterio.estat.schema.SchemaResources;
import ch.talterio.jfw.Application;
import ch.talterio.jfw.Settings;
import ch.talterio.jfw.io.AppFile;

import com.java4less.vision.Barcode1DReader;
import com.java4less.vision.BarcodeData;
import com.java4less.vision.RImage;
import com.java4less.vision.pdf417.PDF417Data;
import com.java4less.vision.pdf417.PDF417Reader;
import com.sun.xml.internal.messaging.saaj.util.ByteInputStream;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.Key;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.imageio.ImageIO;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXB;
import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Logger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.jcp.xml.dsig.internal.dom.XMLDSigRI;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TaxStatementReader {
  static Logger log = Logger.getLogger( "eStA.TaxStatementFactory" );

  static {
    // Java 17 refuses SHA-1 XML signatures by default; eCH-0196 statements are signed with
    // rsa-sha1 or dsa-sha1, the only methods the key selector below accepts.
    String policy = java.security.Security.getProperty( "jdk.xml.dsig.secureValidationPolicy" );
    // The pattern removes the rsa-sha1 and dsa-sha1 disallowAlg entries together with their
    // trailing comma and whitespace. It runs once when the class loads and changes the JVM-wide
    // security property, before any signature is validated.
    if( policy != null ) {
      java.security.Security.setProperty( "jdk.xml.dsig.secureValidationPolicy",
              policy.replaceAll( "disallowAlg http://www\\.w3\\.org/2000/09/xmldsig#(rsa|dsa)-sha1\\s*,", "" ) );
    }
  }

  /**
   * Loads the schema definitions for an EStA XML
   */
  private static StreamSource[] schemaSources() {
    // New streams are opened on every call because a StreamSource can be read only once; the
    // schema factory combines all five files into one schema.
    String[] xsdNames = {"eCH-0007-6-0.xsd", "eCH-0008-3-0.xsd", "eCH-0010-6-0.xsd", "eCH-0097-2-0.xsd", "eCH-0196-1-0.xsd"};
    StreamSource[] sources = new StreamSource[xsdNames.length];

    int i = 0;
    for ( String xsd : xsdNames ) {
      StreamSource source = new StreamSource( SchemaResources.class.getResourceAsStream( xsd ) );
      sources[i++] = source;
    }
    return sources;
  }


  /**
   * Any step that fails, including PDF parsing of a non-PDF file, returns null, so the next source
   * is tried; null is returned only when all three fail.
   */
  public static StatementRecord load(File file){
    StatementRecord ret = null;

    // 1st Try: loads from PDF - Barcode
    ret = loadFromPdfBarcodes( file, null );
    if( ret != null ){
      return ret;
    }

    // 2nd Try: extract XML- attachment
    ret = loadFromAttachment( file );
    if( ret != null ){
      return ret;
    }

    // 3rd Try: Import pure XML
    ret = loadFromPureXml( file );
    if( ret != null ){
      return ret;
    }

    // none of the options worked
    return null;
  }

  /**
   * Same order as load; only the barcode step reports page progress, and the listener gets no
   * calls from the other two steps.
   */
  public static StatementRecord loadWithProgress(File file,PageProgressListener progressListener){
    StatementRecord ret = null;

    // 1st Try: loads from PDF - Barcode
    ret = loadFromPdfBarcodes( file, progressListener );
    if( ret != null ){
      return ret;
    }

    // 2nd Try: extract XML- attachment
    ret = loadFromAttachment( file );
    if( ret != null ){
      return ret;
    }

    // 3rd Try: Import pure XML
    ret = loadFromPureXml( file );
    if( ret != null ){
      return ret;
    }

    // none of the options worked
    return null;
  }

  /**
   * Load the E-Steuerauszug from XML
   */
  protected static StatementRecord loadFromPureXml( File file ) {
    byte[] xml = null;

    try {
      // The whole file is held in memory, because it is parsed twice: once for validation and once
      // for the signature check.
      xml = Files.readAllBytes( file.toPath() );
    } catch ( IOException e ) {
      log.warn( "Could not read (XML-)File" );
      return null;
    }

    // The schema check runs first, so signature verification and unmarshalling only ever see
    // schema-valid XML.
    boolean valid = validateSchema( xml );
    if( !valid ){
      log.warn( "(XML-) File not valid" );
      return null;
    }

    boolean isVerified = verifySignature( xml );
    if( !isVerified ){
      log.warn( "(XML-) File  signature not valid" );
      return null;
    }

    if( null != xml ){
      log.info( "TaxStatement generated from pure XML" );
      return unmarshal( xml, file );
    }

    return null;
  }

  /**
   * Load the E-Steuerauszug from extracting an XML- Attachment from a TaxStatement-PDF.
   */
  protected static StatementRecord loadFromAttachment( File file ) {
    byte[] xml = null;

    // Null means the file did not open as a PDF or has no embedded file whose name ends in ".xml".
    xml = extractXmlAttachment( file );
    if( null == xml ){
      return null;
    }

    boolean valid = validateSchema( xml );
    if( !valid ){
      log.warn( "(XML-) File not valid" );
      return null;
    }


    boolean isVerified = verifySignature( xml );
    if( !isVerified ){
      log.warn( "(XML-) File signature not valid" );
      return null;
    }

    log.info( "TaxStatement generated from XML-Attachment" );
    return unmarshal( xml, file );

  }

  /**
   * Load the E-Steuerauszug from the PDF417 barcode embedded in the PDF
   */
  protected static StatementRecord loadFromPdfBarcodes( File file, PageProgressListener progressListener ) {
    PDDocument doc = null;
    try {
      // A file that is not a PDF fails here, so load moves on to the attachment and raw XML paths.
      doc = PDDocument.load( file );
    } catch ( IOException e ) {
      log.warn( "Could not load PDF-File", e );
      return null;
    }

    // fileIdx numbers the debug image dumps. barcode holds the decoded segments, indexed by
    // segment number, and stays null until a macro segment is read.
    int fileIdx = 0;
    byte[][] barcode          = null;
    PDPageTree allPages = doc.getPages();

    if( progressListener != null ) {
      // Progress starts at 0 of the page count before any page is scanned.
      progressListener.onPageProgress( 0, allPages.getCount() );
    }

    loopPages:
    for ( int p = allPages.getCount()-1; p >=0 ; p-- ) {
      PDPage page = allPages.get( p );

      if( progressListener != null ) {
        progressListener.onPageProgress( allPages.getCount() - p, allPages.getCount() );
      }

      PDResources resources = page.getResources();
      loopXObjectNames:
      for ( COSName name : resources.getXObjectNames() ) {
        BufferedImage image = null;
        PDXObject xObject = null;
        try {
          xObject = resources.getXObject( name );
        } catch ( IOException e ) {
          log.warn( "Could not analyse PDF Document (Resource Part): ", e );
          if( doc != null ) {
            try {
              doc.close();
            } catch ( IOException e1 ) {
            }
          }
          return null; // panic... something is wrong in here
        }
        if( xObject instanceof PDImageXObject ) {
          final PDImageXObject img = (PDImageXObject)xObject;
          // Images above 4,500,000 pixels are not decoded: 3000x1500 is exactly 4,500,000 and is
          // still scanned, while 3000x1501 is skipped.
          if( img.getHeight() * img.getWidth() > 4500000 ) {
            // skip very large images
            continue loopXObjectNames;
          }

          try {
            image = ((PDImageXObject)xObject).getImage();
          } catch ( IOException e ) {
            log.warn( "Could not analyse PDFDocument (Image Part)", e );
            if( doc != null ) {
              try {
                doc.close();
              } catch ( IOException e1 ) {
              }
            }
            return null;
          }
        } else if( xObject instanceof PDFormXObject ) {
          final PDFormXObject form = (PDFormXObject)xObject;

          // in form XObjects, sub XObjects might exist
          final PDResources formResources = form.getResources();
          if( formResources != null ) {
            // Only one level of form nesting is searched; if a form holds several images, the last
            // one read overwrites the earlier ones and is the only one scanned.
            for ( COSName subname : formResources.getXObjectNames() ) {
              PDXObject subXObject = null;
              try {
                subXObject = formResources.getXObject( subname );
                if( subXObject instanceof PDImageXObject ) {
                  image = ((PDImageXObject)subXObject).getImage();
                }
              } catch ( IOException e ) {
                log.warn( "Could not analyse PDFDocument (ImageXObject Part)", e );
                return null;
              }
            }
          }
        } else {
          // neither an image nor a form: nothing to scan
          continue loopXObjectNames;
        }

        // Image stays null when a form has no resources or no image sub-object.
        if( image == null ) {
          log.warn( "Could not create image object (for barcode analysis)" );
          continue loopXObjectNames;
        }

        // In develop or debug mode, each scanned image is written as a numbered PNG under the save
        // directory; write errors are ignored.
        if( Application.Options.has( "develop" ) || Application.Options.isDebug() ){
          try {
            final String saveDirName = Settings.getInstance().getString( "_SaveDir" ) + File.separator + "taxStatement";
            AppFile ifile = new AppFile( saveDirName + File.separator + "IF_" + ( fileIdx++ ) + ".png" );
            if( !ifile.exists() ) {
              ifile.create();
            }
            ImageIO.write( image, "PNG", ifile );
          } catch ( IOException e ) {
            // nothing can be done here
          }
        }

        // upscale low images before the barcode detection
        if( image != null && image.getHeight() <= 35 ){
          int imageType = BufferedImage.TYPE_BYTE_BINARY;
          // A TYPE_CUSTOM image cannot be used as the type of a new BufferedImage, so the binary
          // type is used instead.
          if( image.getType() != BufferedImage.TYPE_CUSTOM ) {
            imageType = image.getType();
          }
          BufferedImage newimage = new BufferedImage( image.getWidth() * 2, image.getHeight() * 2, imageType );
          final Graphics2D bGr = newimage.createGraphics();
          // The canvas is filled white before drawing, so transparent source pixels end up white
          // rather than black.
          bGr.setColor( Color.WHITE );
          bGr.fillRect( 0, 0, newimage.getWidth(), newimage.getHeight() );
          bGr.drawImage( image, 0, 0, newimage.getWidth(), newimage.getHeight(), null );
          // everything drawn.. dispose
          bGr.dispose();

          image = newimage;
        }

        // These are JVM-wide system properties and are set again before every read; this path uses
        // a maxarea of 90000, while hasBarcode1D uses 40000.
        System.setProperty( "com.java4less.vision.minarea", "60" );
        System.setProperty( "com.java4less.vision.maxarea", "90000" );

        final RImage rmg = new RImage( image );
        final PDF417Reader reader = new PDF417Reader();
        PDF417Data[] data = null;
        try {
          data = reader.read( rmg );
        } catch ( Exception e ) {
          log.warn( "Could not analyse PDFDocument (Detection Part", e );
          if( doc != null ) {
            try {
              doc.close();
            } catch ( IOException e1 ) {
            }
          }
          return null;
        }
        if( data != null && data.length > 0 ) {
          for ( final PDF417Data pDF417Data : data ) {
            // Only symbols that carry both a macro PDF segment index and a segment count are kept;
            // others are ignored.
            final Object macroPDF = pDF417Data.getMacroPDFField( PDF417Data.MACROPDF_SEGMENT );
            final Object macroPDFCount = pDF417Data.getMacroPDFField( PDF417Data.MACROPDF_SEGMENT_COUNT );

            if( macroPDF != null && macroPDFCount != null ) {
              final int iSegment = Integer.parseInt( macroPDF.toString() );
              final int iSegmentCount = Integer.parseInt( macroPDFCount.toString() );
              // The array is sized from the segment count of the first macro symbol found, on any
              // page.
              if( barcode == null ) {
                barcode = new byte[iSegmentCount][];
              }

              final int[] adata = pDF417Data.getValue();
              // A segment index must lie below the count: with a count of 3, only indexes 0 to 2
              // are stored.
              if ( iSegment >= iSegmentCount ){
                continue;
              }

              // Each codeword keeps its low 8 bits, so 0x1C5 becomes the byte 0xC5. A segment read
              // twice is overwritten by the later read.
              barcode[iSegment] = new byte[adata.length];
              for ( int j = 0; j < adata.length; j++ ) {
                barcode[iSegment][j] = (byte)( adata[j] & 0xFF );
              }
            }
          }
        } else {
          // An image without barcodes moves on to the next XObject on the same page.
          log.debug( "No barcode data in image found" );
          continue;
        }
      }

      // stop, if we found the barcode
      boolean notallSegmentsFound = false;
      if( barcode != null  ) {
        for ( final byte[] segment : barcode ) {
          if( segment == null ) {
            notallSegmentsFound = true;
          }
        }
      } else {
        notallSegmentsFound = true;
      }
      if ( ! notallSegmentsFound ) {
        break loopPages;
      }
    }

    if( doc != null ) {
      try {
        doc.close();
      } catch ( IOException e ) {
      }
    }

    byte[] bytesStream = null;
    // One missing segment makes the whole barcode unusable, because the data is only valid as a
    // complete stream.
    if( barcode != null ) {
      for ( final byte[] segment : barcode ) {
        if( segment == null ) {
          log.warn( "Not all PDF417 Fragments could be recognized" );
          return null;
        }
      }

      // Segments are joined in index order: parts of 100 and 80 bytes give one 180-byte stream,
      // with segment 0 first.
      for ( int p = 0; p < barcode.length; p++ ) {
        if( bytesStream == null ) {
          bytesStream = barcode[p];
        } else {
          final ByteBuffer bb = ByteBuffer.allocate( bytesStream.length + barcode[p].length );
          bb.put( bytesStream );
          bb.put( barcode[p] );
          bytesStream = bb.array();
          bb.clear();
        }
      }
    }

    if( bytesStream != null ) {
      final ByteArrayOutputStream outputStream = new ByteArrayOutputStream( bytesStream.length );
      // Decompress the bytes
      final byte[] buffer = new byte[4096];
      // The joined segments form one zlib stream; inflated output is gathered in 4096-byte steps
      // in a growing buffer.
      final Inflater decompressor = new Inflater();
      decompressor.setInput( bytesStream );

      while ( ! decompressor.finished() ) {
        int count = 0;
        try {
          count = decompressor.inflate( buffer );
        } catch ( DataFormatException e ) {
          log.warn( "Could not analyse PDFDocument (Inflating)", e );
          return null;
        }
        // truncated data would never finish
        if( count == 0 && ( decompressor.needsInput() || decompressor.needsDictionary() ) ) {
          log.warn( "Could not analyse PDFDocument (Inflating): incomplete data" );
          return null;
        }
        outputStream.write( buffer, 0, count );
      }

      try {
        outputStream.close();
      } catch ( IOException e ) {
        log.warn( "Could not close Stream (inflating)", e );
      }

      bytesStream = outputStream.toByteArray();

      // In develop or debug mode, the inflated XML is written to the save directory; any error
      // there is ignored.
      if( Application.Options.has( "develop" ) || Application.Options.isDebug() ){
        try {
          final String saveDirName = Settings.getInstance().getString( "_SaveDir" ) + File.separator + "taxStatement";
          FileOutputStream fws = new FileOutputStream( saveDirName + File.separator + "taxStatement.xml" );
          fws.write( bytesStream );
          fws.close();
        } catch ( Throwable e ) {
        }
      }

      // validate against schema
      if( !validateSchema( bytesStream ) ) {
        log.warn( "(XML-) File not valid" );
        return null;
      }

      log.info( "TaxStatement generated from Barcode" );
      return unmarshal( bytesStream, file );
    }

    return null;
  }

  /**
   * Returns true if the given PDF file contains an 1D barcode that is identified as an EState
   */
  public static boolean hasBarcode1D( File file ) {

    // This method returns true as soon as the first matching 1D barcode is found, closing the
    // document first.
    PDDocument doc = null;
    try {
      doc = PDDocument.load( file );
    } catch ( IOException e ) {
      log.warn( "Could not load PDF-File (1D)", e );
      return false;
    }

    int fileIdx = 0;
    PDPageTree allPages = doc.getPages();
    // Unlike the PDF417 scan, pages are read from first to last, with no progress reporting.
    for ( int p = 0; p < allPages.getCount(); p++ ) {
      PDPage page = allPages.get( p );

      PDResources resources = page.getResources();
      loopXObjectNames:
      for ( COSName name : resources.getXObjectNames() ) {
        BufferedImage image = null;
        PDXObject xObject = null;
        try {
          xObject = resources.getXObject( name );
        } catch ( IOException e ) {
          log.warn( "Could not analyse PDF Document (Resource Part): ", e );
          if( doc != null ) {
            try {
              doc.close();
            } catch ( IOException e1 ) {
            }
          }
          return false; // panic... something is wrong in here
        }
        if( xObject instanceof PDImageXObject ) {
          final PDImageXObject img = (PDImageXObject)xObject;
          if( img.getHeight() * img.getWidth() > 4500000 ) {
            // skip very large images
            continue loopXObjectNames;
          }

          try {
            image = ((PDImageXObject)xObject).getImage();
          } catch ( IOException e ) {
            log.warn( "Could not analyse PDFDocument (Image Part)", e );
            if( doc != null ) {
              try {
                doc.close();
              } catch ( IOException e1 ) {
              }
            }
            return false;
          }
        } else if( xObject instanceof PDFormXObject ) {
          final PDFormXObject form = (PDFormXObject)xObject;

          // in form XObjects, sub XObjects might exist
          final PDResources formResources = form.getResources();
          if( formResources != null ) {
            for ( COSName subname : formResources.getXObjectNames() ) {
              PDXObject subXObject = null;
              try {
                subXObject = formResources.getXObject( subname );
                if( subXObject instanceof PDImageXObject ) {
                  image = ((PDImageXObject)subXObject).getImage();
                }
              } catch ( IOException e ) {
                log.warn( "Could not analyse PDFDocument (1D, ImageXObject Part)", e );
                return false;
              }
            }
          }
        } else {
          // neither an image nor a form: nothing to scan
          continue loopXObjectNames;
        }

        if( image == null ) {
          log.warn( "Could not create image object (1D, for barcode analysis)" );
          continue loopXObjectNames;
        }

        if( Application.Options.has( "develop" ) || Application.Options.isDebug() ){
          try {
            final String saveDirName = Settings.getInstance().getString( "_SaveDir" ) + File.separator + "1DtaxStatement";
            AppFile ifile = new AppFile( saveDirName + File.separator + "IF_" + ( fileIdx++ ) + ".png" );
            if( !ifile.exists() ) {
              ifile.create();
            }
            ImageIO.write( image, "PNG", ifile );
          } catch ( IOException e ) {
            // nothing can be done here
          }
        }

        // upscale low images before the barcode detection
        if( image != null && image.getHeight() <= 35 ){
          int imageType = BufferedImage.TYPE_BYTE_BINARY;
          if( image.getType() != BufferedImage.TYPE_CUSTOM ) {
            imageType = image.getType();
          }
          BufferedImage newimage = new BufferedImage( image.getWidth() * 2, image.getHeight() * 2, imageType );
          final Graphics2D bGr = newimage.createGraphics();
          bGr.setColor( Color.WHITE );
          bGr.fillRect( 0, 0, newimage.getWidth(), newimage.getHeight() );
          bGr.drawImage( image, 0, 0, newimage.getWidth(), newimage.getHeight(), null );
          // everything drawn.. dispose
          bGr.dispose();

          image = newimage;
        }

        System.setProperty( "com.java4less.vision.minarea", "60" );
        System.setProperty( "com.java4less.vision.maxarea", "40000" );

        final RImage rmg = new RImage( image );
        final Barcode1DReader reader = new Barcode1DReader();
        // Only Code 39 and Code 128 symbols are decoded.
        reader.setSymbologies( Barcode1DReader.CODE39 | Barcode1DReader.CODE128 );

        BarcodeData[] data = null;
        try {
          data = reader.scan( rmg );
        } catch ( Exception e ) {
          log.warn( "Could not analyse PDFDocument (1D, Detection Part", e );
          if( doc != null ) {
            try {
              doc.close();
            } catch ( IOException e1 ) {
            }
          }
          return false;
        }
        if( data != null && data.length > 0 ) {
          for ( BarcodeData barcodeData : data ) {

            final String val = barcodeData.getValue();
            log.debug( "1D Barcode value: " + val );

            // strip a leading "~d202" prefix
            String estaVal = val;
            // A value such as "~d2021961234567890" becomes "1961234567890" once its first five
            // characters are removed.
            if( val.startsWith( "~d202" ) ){
              estaVal = val.substring( 5 );
            }

            // is it the eSta barcode?
            if( estaVal.length() == 13 && (estaVal.startsWith( "196" ) || estaVal.startsWith( "197" ) ) ) {
              log.debug( "1D EStA barcode detected" );
              if( doc != null ) {
                try {
                  doc.close();
                } catch ( IOException e ) {
                }
              }
              return true; // found!
            }
          }
        } else {
          log.debug( "No barcode data in image found" );
          continue;
        }
      }
    }

    if( doc != null ) {
      try {
        doc.close();
      } catch ( IOException e ) {
      }
    }

    return false; // not found!
  }


  /**
  * Extracts a file attachment with the extension .xml
  */
  private static byte[] extractXmlAttachment( File file ) {
    // Returns the bytes of the first embedded file whose name ends in ".xml", comparing
    // case-sensitively and following the map's iteration order.
    PDDocument pdf = null;
    try {
      pdf = PDDocument.load( file );
    } catch ( IOException e ) {
      log.warn( "Could not detect TaxStatement (open PDF)" );
      return null;
    }

    // Embedded files are read from the document catalog's name dictionary; a PDF without an
    // embedded-files tree yields null.
    final PDDocumentNameDictionary nameDictionary = new PDDocumentNameDictionary( pdf.getDocumentCatalog() );
    final PDEmbeddedFilesNameTreeNode efTree = nameDictionary.getEmbeddedFiles();
    Map<String, PDComplexFileSpecification> names = null;
    if( efTree != null ) {
      try {
        names = efTree.getNames();
      } catch ( IOException e ) {
        log.warn( "Could not detect TaxStatement (inspect PDF)" );
        if( pdf != null ) {
          try {
            pdf.close();
          } catch ( IOException e1 ) {
          }
        }
        return null;
      }
      if( names == null ) {
        log.warn( "Could not detect TaxStatement (inspect PDF): No complexFileSpez found" );
        return null;
      }

      for ( Map.Entry<String, PDComplexFileSpecification> entry : names.entrySet() ) {
        final PDComplexFileSpecification fileSpec = entry.getValue();
        final PDEmbeddedFile embeddedFile = fileSpec.getEmbeddedFile();

        if( fileSpec.getFilename().endsWith( ".xml" ) ) {
          try {
            // The document is closed only after the bytes have been copied out.
            byte[] bytes = embeddedFile.toByteArray();
            if( pdf != null ) {
              pdf.close();
            }

            return bytes;

          } catch ( IOException e ) {
            log.warn( "Could not detect TaxStatement (extract XML)" );
            return null;
          }
        }
      }
    }

    if( pdf != null ) {
      try {
        pdf.close();
      } catch ( IOException e ) {
      }
    }
    return null;
  }

  /**
   * Extract data from XML
   */
  private static StatementRecord unmarshal( byte[] xml, File file ) {
    // JAXB fills a StatementRecord from the bytes; the source file is attached so later code knows
    // where the record came from.
    StatementRecord unmarshalledObj = JAXB.unmarshal( new ByteInputStream( xml, xml.length ), StatementRecord.class );
    unmarshalledObj.setFile( file );
    return unmarshalledObj;
  }


  /**
   * Validate the schema of an EState XML
   */
  private static boolean validateSchema( byte[] xml ){
    try{
      // A null input counts as invalid, so callers can pass an unread attachment straight in.
      if( xml == null ) {
        return false;
      }
      SchemaFactory factory =
              SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
      StreamSource is = new StreamSource( new ByteInputStream( xml, xml.length ) );
      // The schema is rebuilt on every call from fresh streams; a SAXException means the document
      // broke the schema.
      Validator vali = factory.newSchema( schemaSources() ).newValidator();
      // no external DTDs or entities in the document
      vali.setProperty( XMLConstants.ACCESS_EXTERNAL_DTD, "" );
      vali.validate( is );

    }catch( SAXException e ){
      log.warn( "Invalid ESta found. XML not valid:", e );
      return false;
    }catch( IOException e ){
      log.warn( "Could not validate ESta XML.", e );
      return false;
    }

    return true;
  }


  /**
   * Picks the verification key from the certificate embedded in the signature's own KeyInfo, not
   * from a configured key store.
   */
  private static class SignatureKeySelector extends KeySelector {
    @Override
    public KeySelectorResult select(KeyInfo keyInfo,
                                    Purpose purpose,
                                    AlgorithmMethod method,
                                    XMLCryptoContext context)
            throws KeySelectorException {
      // The first X509 certificate whose key algorithm matches the signature method wins: a DSA
      // key needs dsa-sha1, and an RSA key needs rsa-sha1.
      Iterator keyInfoIt = keyInfo.getContent().iterator();
      while (keyInfoIt.hasNext()) {
        XMLStructure kiType = (XMLStructure) keyInfoIt.next();
        if (kiType instanceof X509Data) {
          Iterator xdi = ((X509Data) kiType).getContent().iterator();
          while (xdi.hasNext()) {
            Object o = xdi.next();
            if (o instanceof X509Certificate) {
              final PublicKey key = ((X509Certificate) o).getPublicKey();
              // Make sure the algorithm is compatible with the method.
              if ((key.getAlgorithm().equalsIgnoreCase("DSA") &&
                      method.getAlgorithm().equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#dsa-sha1"))
                      || (key.getAlgorithm().equalsIgnoreCase("RSA") &&
                      method.getAlgorithm().equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#rsa-sha1")))  {
                return new PublicKeyResult(key);
              }
            }
          }
        }
      }
      // Throwing here makes signature validation fail, and verifySignature then returns false
      // through its catch block.
      throw new KeySelectorException("No key found!");
    }

    private static class PublicKeyResult implements KeySelectorResult {
      private PublicKey key;
      PublicKeyResult(PublicKey key) {
        this.key = key;
      }
      @Override
      public Key getKey() { return key; }
    } // class PublicKeyResult
  }

  /**
   * Returns true only when the first ds:Signature element validates cryptographically; null input,
   * parse errors and validation exceptions all give false.
   */
  private static boolean verifySignature( byte[] xml ){
    byte[] bsta = xml;

    // Verify XML signature
    if ( bsta != null ) {
      try {
        XMLSignatureFactory sigFactory = XMLSignatureFactory.getInstance("DOM", new XMLDSigRI());
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required, or getElementsByTagNameNS below finds no Signature
        // element.
        docFactory.setNamespaceAware( true );
        // no external DTDs or entities in the document
        docFactory.setAttribute( XMLConstants.ACCESS_EXTERNAL_DTD, "" );
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        Document xmlDoc = docBuilder.parse( new ByteInputStream( bsta, bsta.length ) );
        // Only the first Signature element in document order is checked; any further ones are
        // ignored.
        NodeList signNodes = xmlDoc.getElementsByTagNameNS( XMLSignature.XMLNS, "Signature" );

        DOMValidateContext valContext = new DOMValidateContext(
                new SignatureKeySelector(),
                signNodes.item( 0 ) );

        // unmarshal XML signature
        XMLSignature signature = sigFactory.unmarshalXMLSignature( valContext );

        // check cryptographic validity of XML signature
        boolean validity = signature.validate( valContext );
        return validity;
      } catch ( Exception e ) {
        log.warn( "Could not verify signature", e );
      }
    }

    return false;
  }


  /**
   * Starts the application framework and runs the 1D barcode check on a fixed sample file,
   * discarding the result.
   */
  public static void main( String[] args ) throws InstantiationException, IOException{
    new Application( TaxStatementReader.class, "XMLEx", null, null, null, null, true );
    File myFile = new File( "D:/Temp/VS/sample_ESTA.pdf" );

    TaxStatementReader.hasBarcode1D( myFile );
  }

}
