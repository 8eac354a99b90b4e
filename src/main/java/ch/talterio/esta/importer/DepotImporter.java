/*
 * Builds a SecurityEvaluator over a depot table, with the task's complete method as its progress
 * callback, and runs it on request.
 */
package ch.talterio.esta.importer;

import ch.talterio.esta.TaxStatementImportTask;
import ch.talterio.jastine.table.Table;
import ch.talterio.taximport.SecurityEvaluator;

/**
 * taximport.SecurityEvaluator under the name of the 001 import task: evaluates the securities of
 * a depot table against the Kursliste, a progress step of the task a security.
 */
public class DepotImporter {

    private final SecurityEvaluator evaluator;

    private final TaxStatementImportTask task;

    public DepotImporter(Table depots, String statementId, int statementNumber, TaxStatementImportTask task) {
        this.task = task;
        evaluator = new SecurityEvaluator(depots, statementId, statementNumber, task::complete);
    }

    /** Evaluates; a failure is the task's error and cancels it. */
    public void doImport(boolean withProgress) {
        // Any exception is caught here, so doImport never throws; callers learn of a failure only
        // through task.error and the cancelled state, which TaxStatementService.fillIn reads.
        try {
            evaluator.evaluate(withProgress);
        } catch (Exception e) {
            task.error = e;
            task.cancel(false);
        }
    }

}
