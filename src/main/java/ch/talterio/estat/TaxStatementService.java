package ch.talterio.estat;

import java.io.File;

import ch.talterio.esta.EStaFile;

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
        handler.setImporter(importer);
        run(importer, handler);
        return handler.getStatement() != null;
    }

    /** Runs the import and waits for its end. */
    protected void run(TaxStatementImporter importer, ImportHandler handler) {
        importer.execute();
        try {
            importer.get();
        } catch (Exception e) {
            // cancelled or failed: the importer holds the error
        }
    }

    /** The statement of the file; null when it is no eStA. */
    public EStaFile readFile(File file) {
        StatementRecord statement = TaxStatementReader.load(file);
        return statement == null ? null : EStaFile.of(statement);
    }

}
