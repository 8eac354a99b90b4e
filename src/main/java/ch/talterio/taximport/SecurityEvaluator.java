/*
 * Compares the rows of one imported statement with the Kursliste's year-end values and stores a
 * mark in each row's WV0_CAusEStA field. The public evaluate walks the table, skips rows of other
 * statements and rows without a valor number, asks the private evaluate for a mark, numbers that
 * mark with statementNumber, and notifies the rows listeners once at the end. The variant that
 * takes a session wraps this walk and logs Kursliste errors instead of throwing them.
 */
package ch.talterio.taximport;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

import ch.talterio.core.AppContext;
import ch.talterio.estat.ui.ProgressListener;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.KlNothingFoundException;
import ch.talterio.kursliste.KlSearchObject;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement._1_6_0.db.SECURITYGROUP;
import ch.talterio.kursliste.implement._1_6_0.db.Security_View;
import ch.talterio.kursliste.implement._1_6_0.db.Yearend;
import ch.talterio.securities.SecuritySignifier;

/**
 * Evaluates the securities of one eStA against the Kursliste: each row of the statement (with a
 * valor number) whose tax value the Kursliste gives too, to the franc, is marked unchanged ("=#nn"),
 * one with another tax value is marked as differing ("~#nn") and left as it is; a security the
 * Kursliste does not hold keeps its eStA mark ("°#nn").
 */
public class SecurityEvaluator {

    static Logger log = Logger.getLogger("eStA.subtasks.SecurityEvaluator");

    private final Table table;
    private final String statementId;
    private final int statementNumber;
    private final ProgressListener progress;

    public SecurityEvaluator(Table table, String statementId, int statementNumber, ProgressListener progress) {
        this.table = table;
        this.statementId = statementId;
        this.statementNumber = statementNumber;
        this.progress = progress;
    }

    /**
     * Marks the rows of the statement.
     *
     * @param withProgress one progress step a row
     */
    public void evaluate(boolean withProgress) throws KlException, KlNotAvailableException {
        for (Iterator<? extends Row> it = table.rows(); it.hasNext();) {
            Row row = it.next();
            // Rows of another statement, or with valor number 0, keep their marks and take no
            // progress step.
            if (!statementId.equals(row.getField("WV0_CESteuerAuszugId").stringValue())
                    || row.getDouble("WV0_NValorNr") == 0) {
                continue;
            }
            SecuritySignifier mark = evaluate(row);
            ((Element) row.getField("WV0_CAusEStA")).setValue(mark.withNumber(statementNumber));
            if (withProgress && progress != null) {
                progress.advanceProgress();
            }
        }
        // The event is fired once after the loop, even when no row matched, so the list is rebuilt
        // from the tables.
        AppContext.getInstance().fireRowsChanged();
    }

    private SecuritySignifier evaluate(Row row) throws KlException, KlNotAvailableException {
        KlSearchObject search = new KlSearchObject();
        // Only these five security groups are searched.
        search.setSecurityGroups(Arrays.asList(SECURITYGROUP.SHARE, SECURITYGROUP.FUND, SECURITYGROUP.COINBULL,
                SECURITYGROUP.BOND, SECURITYGROUP.DEVT));
        // The valor number is held as a double; the long cast drops the fraction, so 1234567.0 is
        // searched as "1234567".
        search.setValorNumber(String.valueOf((long) row.getDouble("WV0_NValorNr")));
        Collection<Security_View> found;
        try {
            found = AppContext.getInstance().getKursliste().getValorsBy(search);
        } catch (KlNothingFoundException e) {
            // A valor the Kursliste does not hold keeps the eStA mark, and the statement goes on
            // with the next row.
            return SecuritySignifier.ESTA;
        }
        // Only the first security found is used; an empty result, or a security without year-end
        // data, also gives the eStA mark.
        Yearend yearend = found.isEmpty() ? null : found.iterator().next().getYearend();
        if (yearend == null) {
            return SecuritySignifier.ESTA;
        }
        // Example of a percent-quoted security: percent 98.5 and exchange rate 1.0 give 0.985 a
        // unit, so a quantity of 10000 is worth 9850. Otherwise the taxable CHF value a unit is
        // used.
        double unitValue = "PERCENT".equals(yearend.getQuotationType())
                ? yearend.getPercent().doubleValue() / 100 * yearend.getExchangeRate().doubleValue()
                : yearend.getTaxableValueCHF().doubleValue();
        double taxValue = row.getDouble("WV0_NMenge") * unitValue;
        log.debug("Kursliste tax value " + taxValue + " of valor " + search.getValorNumber());
        // Both values are rounded to whole francs before they are compared. 9850.4 and 9849.6 both
        // give 9850 and count as unchanged, while 9850.5 rounds to 9851 and does not match 9850.
        return Math.round(taxValue) == Math.round(row.getDouble("WV0_NSteuerwertTotal")) ? SecuritySignifier.UNVERAENDERT
                : SecuritySignifier.X_STATE;
    }

    // ==============================================================
    // === prior-year button: the 003 statement button (toolbar.TaxStatementButton) evaluates the
    // === statement of a position anew
    // ==============================================================
    /**
     * Marks the rows of the statement in the session of the record; a Kursliste that cannot be
     * read leaves their marks as they are.
     */
    public void evaluate(ch.talterio.jastine.data.DataSession session, boolean withProgress) {
        try {
            evaluate(withProgress);
        } catch (KlException | KlNotAvailableException e) {
            // A Kursliste failure is logged, not thrown. Rows marked before the failure keep their
            // new marks, and the rows-changed event at the end of the loop is not fired.
            log.error("eStA " + statementId + " not evaluated", e);
        }
    }

}
