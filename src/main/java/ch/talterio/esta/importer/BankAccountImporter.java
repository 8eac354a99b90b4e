/*
 * Wraps taximport.BankAccountImporter: the constructor builds it at once from the account and the
 * statement identifiers, and doImport runs importBankAccount, letting KlNotAvailableException
 * propagate to the caller.
 */
package ch.talterio.esta.importer;

import javax.xml.datatype.XMLGregorianCalendar;

import ch.ech.xmlns.ech_0196._1.BankAccountType;
import ch.talterio.kursliste.KlNotAvailableException;

/**
 * taximport.BankAccountImporter under the name of the 001 import task (the row name stays empty).
 */
public class BankAccountImporter {

    private final ch.talterio.taximport.BankAccountImporter importer;

    public BankAccountImporter(BankAccountType account, String statementId, int statementNumber, XMLGregorianCalendar taxPeriod) {
        importer = new ch.talterio.taximport.BankAccountImporter(account, statementId, statementNumber, "");
    }

    public void doImport() throws KlNotAvailableException {
        importer.importBankAccount();
    }

}
