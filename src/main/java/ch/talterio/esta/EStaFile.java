/*
 * Turns a read statement into an EStaFile by a JAXB round trip, so the copy carries the subclass
 * type, and exposes the statement's sequence number as the client id.
 */
package ch.talterio.esta;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import ch.talterio.estat.StatementRecord;

/**
 * A statement read from an eStA file under the name of the 001 import task: the statement record,
 * whose number is the client id the 001 importers take.
 */
public class EStaFile extends StatementRecord {

    public int getClientId() {
        return getSequenceNumber();
    }

    /** The statement as EStaFile (a copy through its XML), with the file it was read from. */
    public static EStaFile of(StatementRecord statement) {
        StringWriter xml = new StringWriter();
        // The JAXBElement gives the XML its eCH-0196 taxStatement root element.
        JAXB.marshal(new JAXBElement<StatementRecord>(new QName("http://www.ech.ch/xmlns/eCH-0196/1", "taxStatement"),
                StatementRecord.class, statement), xml);
        EStaFile file = JAXB.unmarshal(new StringReader(xml.toString()), EStaFile.class);
        // The source file is set by hand after unmarshalling, so the copy keeps it whether or not
        // the XML carries it.
        file.setFile(statement.getFile());
        return file;
    }

}
