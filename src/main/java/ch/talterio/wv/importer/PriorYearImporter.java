/*
 * Parses the given file into a DOM document and hands its root element, together with the record
 * from the wv AppContext, to the inherited importData.
 */
package ch.talterio.wv.importer;

import ch.talterio.wv.AppContext;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * The prior-year take-over of the program: reads last year's data from an XML file (the format
 * of jastine.transfer.DataImporter; samples/ holds one) into the securities tables of the record.
 */
public class PriorYearImporter extends WertschriftenImporter
{

    public void importFile(File file) throws IOException
    {
        Document document;
        try
        {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        }
        catch (ParserConfigurationException | SAXException e)
        {
            // Parser setup and XML syntax errors are rethrown as IOException with the file name in
            // the message, so callers handle one exception type; the original exception stays as
            // the cause.
            throw new IOException(file.getName() + ": " + e.getMessage(), e);
        }
        importData(document.getDocumentElement(), AppContext.getInstance().getApplication());
    }

}
