/*
 * Runs a SecurityEvaluator over the rows of a statement in a securities table. The constructor
 * builds the evaluator from the table, the statement id and number, and the progress listener, and
 * execute starts the evaluation. Failures to read the Kursliste are logged together with the
 * statement id and are not rethrown, so the caller is not told of them.
 */
package ch.talterio.steuerauszug.uebernahme;

import org.apache.log4j.Logger;

import ch.talterio.estat.ui.ProgressListener;
import ch.talterio.jastine.model.Element;
import ch.talterio.jastine.model.Document;
import ch.talterio.jastine.table.Table;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.taximport.SecurityEvaluator;

/**
 * The take-over of an eStA anew under the name of the 005 statement action (SteuerauszugAction):
 * the securities of the statement in the table (the envelope) are evaluated against the
 * Kursliste once more (taximport.SecurityEvaluator), so that their marks show the Kursliste's
 * verdict of today.
 */
public class SteuerauszugUebernahme {

    /**
     * Shared by all instances; the error caught in execute is written here together with the
     * statement id.
     */
    static Logger log = Logger.getLogger("eStA.SteuerauszugUebernahme");

    private final SecurityEvaluator evaluator;

    private final String steuerauszugId;

    /**
     * @param envelope the securities table that holds the rows of the statement
     * @param steuerauszugId the id of the statement (WV0_CESteuerAuszugId)
     * @param steuerauszugNummer the number of the statement (WV0_NESteuerAuszugNr)
     * @param progress hears of each row evaluated; may be null
     */
    public SteuerauszugUebernahme(Element envelope, String steuerauszugId, int steuerauszugNummer, ProgressListener progress) {
        // The envelope must be a Table; any other Element fails here with a ClassCastException.
        this.evaluator = new SecurityEvaluator((Table) envelope, steuerauszugId, steuerauszugNummer, progress);
        this.steuerauszugId = steuerauszugId;
    }

    /**
     * Evaluates the rows of the statement; a Kursliste that cannot be read leaves their marks as
     * they are.
     *
     * @param withProgress one progress step a row
     */
    public void execute(Document document, boolean withProgress) {
        try {
            evaluator.evaluate(withProgress);
        } catch (KlException | KlNotAvailableException e) {
            log.error("eStA " + steuerauszugId + " not evaluated", e);
        }
    }

}
