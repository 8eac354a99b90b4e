/*
 * Builds a SecurityTaxStatementBuilder for one security and runs its saveAll, returning the count
 * it gives; KlNotAvailableException propagates to the caller.
 */
package ch.talterio.esta.importer;

import ch.ech.xmlns.ech_0196._1.SecuritySecurityType;
import ch.talterio.esta.TaxStatementImportTask;
import ch.talterio.estat.TaxStatementImporter;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.taximport.SecurityTaxStatementBuilder;

/**
 * taximport.SecurityTaxStatementBuilder under the name of the 001 import task: the payments it
 * counts go to the task.
 */
public class SecurityImporter {

    private final SecurityTaxStatementBuilder builder;

    public SecurityImporter(SecuritySecurityType security, boolean lumpSum, String statementId, int statementNumber,
            final TaxStatementImportTask task) {
        builder = new SecurityTaxStatementBuilder(security, lumpSum, statementId, statementNumber,
                new TaxStatementImporter(null, true, null) {
                    @Override
                    public void addPaymentCount(int count) {
                        task.addPayments(count);
                    }
                });
    }

    public int doImport() throws KlNotAvailableException {
        return builder.saveAll();
    }

}
