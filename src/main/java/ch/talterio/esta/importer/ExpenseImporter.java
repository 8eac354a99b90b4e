/*
 * Wraps taximport.ExpensesImporter, built at construction from the statement and its identifiers;
 * doImport runs importExpenses and returns nothing.
 */
package ch.talterio.esta.importer;

import ch.ech.xmlns.ech_0196._1.TaxStatement;
import ch.talterio.taximport.ExpensesImporter;

/**
 * taximport.ExpensesImporter under the name of the 001 import task.
 */
public class ExpenseImporter {

    private final ExpensesImporter importer;

    public ExpenseImporter(TaxStatement statement, String statementId, int statementNumber) {
        importer = new ExpensesImporter(statement, statementId, statementNumber);
    }

    public void doImport() {
        importer.importExpenses();
    }

}
