/*
 * Offers two ways in: importFile reads and imports a file in one pass through TaxStatementImporter
 * and ImportHandler, while readFile and fillIn split reading from importing through EStaFile and
 * TaxStatementImportTask. Both ways block in a progress dialog and report their outcome as a
 * boolean.
 */
package ch.talterio.estat;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.SwingWorker;

import ch.talterio.core.AppContext;
import ch.talterio.estat.ui.ImportProgressDialog;

import ch.talterio.esta.EStaFile;
import ch.talterio.esta.TaxStatementImportTask;
import ch.talterio.export.dialog.ProgressDialog;

/**
 * The eStA import service the context hands out: imports a statement file (PDF or XML) into the
 * tables with TaxStatementImporter, shown by the progress dialog; under the 001 names it reads a
 * file (readFile) and imports what it read (fillIn).
 */
public class TaxStatementService {

    /**
     * Imports the file.
     *
     * @param skipEvaluation the securities are not evaluated against the Kursliste
     * @return false when the file is no eStA the reader accepts
     */
    public boolean importFile(File file, boolean skipEvaluation) {
        ImportHandler handler = new ImportHandler();
        TaxStatementImporter importer = new TaxStatementImporter(file, skipEvaluation, handler);
        // The handler must know the importer before run starts, because the dialog polls it for
        // state, cancellation and counts.
        handler.setImporter(importer);
        run(importer, handler);
        // The result shows only whether a statement was accepted, not whether the import itself
        // succeeded.
        return handler.getStatement() != null;
    }

    /** Runs the import, shown by the progress dialog, which stays until the user closes it. */
    protected void run(TaxStatementImporter importer, ImportHandler handler) {
        final ImportProgressDialog dialog = new ImportProgressDialog(AppContext.getInstance().getMainFrame(), handler);
        // The dialog also serves as page listener, so page events from the handler reach it on the
        // event thread.
        handler.setPageListener(dialog);
        // The "progress" event carries an Integer and the "state" event a SwingWorker.StateValue;
        // other property names are ignored.
        importer.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                if ("progress".equals(event.getPropertyName())) {
                    dialog.setProgress(((Integer) event.getNewValue()).intValue());
                } else if ("state".equals(event.getPropertyName())) {
                    dialog.onStateChanged((SwingWorker.StateValue) event.getNewValue());
                }
            }
        });
        // The listeners are registered before execute so no early event is missed, and execute
        // comes before showDialog, which returns once the user closes the dialog.
        importer.execute();
        dialog.showDialog();
    }

    /** The statement of the file; null when it is no eStA. */
    public EStaFile readFile(File file) {
        StatementRecord statement = TaxStatementReader.load(file);
        // A null from the reader is passed on as null rather than copied.
        return statement == null ? null : EStaFile.of(statement);
    }

    /**
     * Imports a statement read (the 001 import task, shown by its progress dialog).
     *
     * @param summaryOnly the securities are not evaluated against the Kursliste
     * @return whether the import ended without error
     */
    public boolean fillIn(EStaFile file, boolean summaryOnly) {
        TaxStatementImportTask task = new TaxStatementImportTask(file, summaryOnly);
        new ProgressDialog(task, ch.talterio.core.AppContext.getInstance().getMainFrame()).showDialog();
        // True only when no step set an error and the task was not cancelled; a DepotImporter
        // failure does both.
        return task.error == null && !task.isCancelled();
    }

}
