/*
 * Connects one running TaxStatementImporter with the progress dialog: the reader hands it the
 * statement, the dialog polls it for state and a summary, and page events are moved onto the event
 * thread. setImporter must be called before isValid, setEnabled, isReady or getLabel, because all
 * of them read the importer; TaxStatementService does this right after building both.
 */
package ch.talterio.estat;

import javax.swing.SwingUtilities;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.Texts;

/**
 * The handler of one eStA import: accepts the statement the reader gives (and records it in the
 * upload store), tells how the import stands (the counts of what it wrote) and passes the page
 * progress of the reader on. The progress dialog reads isValid as "cancelled" and isReady as
 * "ended in an error"; the handler answers so.
 */
public class ImportHandler implements TaxStatementHandler {

    private TaxStatementImporter importer;

    private StatementRecord statement;

    private PageProgressListener pageListener;

    public void setImporter(TaxStatementImporter importer) {
        this.importer = importer;
    }

    /** Hears the page progress of the reader (on the event thread). */
    public void setPageListener(PageProgressListener pageListener) {
        this.pageListener = pageListener;
    }

    /** The statement read; null while none is read or when the file is no eStA. */
    public StatementRecord getStatement() {
        return statement;
    }

    public boolean accept(StatementRecord sta) {
        // A null statement is refused and leaves any earlier statement in place; importFile then
        // reports failure only if no statement was ever accepted.
        if (sta == null) {
            return false;
        }
        statement = sta;
        // The store is keyed by statement id, so accepting the same statement again replaces its
        // entry.
        AppContext.getInstance().getUploadStore().add(sta);
        return true;
    }

    /** Whether the import was cancelled (by the user, or after an error). */
    public boolean isValid() {
        return importer.isCancelled();
    }

    /** false cancels the import. */
    public boolean setEnabled(boolean e) {
        if (!e) {
            importer.cancel(false);
        }
        // Returns its argument, so true is answered as enabled without any call on the importer.
        return e;
    }

    /** Whether the import ended in an error. */
    public boolean isReady() {
        return importer.error != null;
    }

    /** What the import wrote: liabilities, expenses, bank accounts, securities, DA-1 securities. */
    public String getLabel() {
        String none = Texts.getInstance().get("_EStA.dialog.progress.none");
        // Example: 3 liabilities, expenses done and 0 bank accounts give "3", "" and then the none
        // text for the bank accounts; counts of zero or less always show the none text.
        return Texts.getInstance().format("_EStA.dialog.progress.statedescr", new String[] {
            count(importer.getLiabilityCount(), none), importer.getExpensesDone() ? "" : none,
            count(importer.getBankAccountCount(), none), count(importer.getSecurityNoTaxCount(), none),
            count(importer.getSecurityTaxCount(), none)});
    }

    private static String count(int count, String none) {
        return count > 0 ? String.valueOf(count) : none;
    }

    public void onPageProgress(final int pageNo, final int pageCount) {
        if (pageListener != null) {
            // Posting with invokeLater keeps the dialog update on the event thread whatever thread
            // calls; with no listener set, the progress is dropped.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    pageListener.onPageProgress(pageNo, pageCount);
                }
            });
        }
    }

}
