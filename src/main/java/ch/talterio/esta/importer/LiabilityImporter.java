/*
 * Wraps taximport.LiabilitiesImporter, built at construction from the liabilities list and the
 * statement identifiers.
 */
package ch.talterio.esta.importer;

import javax.xml.datatype.XMLGregorianCalendar;

import ch.ech.xmlns.ech_0196._1.ListOfLiabilitiesType;
import ch.talterio.taximport.LiabilitiesImporter;

/**
 * taximport.LiabilitiesImporter under the name of the 001 import task (the row name stays empty).
 */
public class LiabilityImporter {

    private final LiabilitiesImporter importer;

    public LiabilityImporter(ListOfLiabilitiesType liabilities, String statementId, int statementNumber, XMLGregorianCalendar taxPeriod) {
        importer = new LiabilitiesImporter(liabilities, statementId, statementNumber, "");
    }

    /**
     * Returns the count that importLiabilities gives back, unchanged.
     */
    public int doImport() {
        return importer.importLiabilities();
    }

}
