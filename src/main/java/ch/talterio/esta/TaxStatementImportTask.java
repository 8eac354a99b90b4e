/*
 * Imports one tax statement on a SwingWorker background thread, running liabilities, expenses,
 * bank accounts and securities in that order with a cancellation check between stages. It then
 * compares the depot totals in the DataModel with the statement's declared totals and, unless
 * summaryOnly is set, imports the plain and lump-sum depots. Each finished unit calls complete(),
 * which turns doneSteps against the totalSteps computed by countSteps into a progress percentage.
 * Bank account and security imports are handed to the Swing event thread with invokeAndWait, while
 * the worker waits. Failures are kept in the public error field and either cancel the worker or
 * make doInBackground return false.
 */
package ch.talterio.esta;

import ch.talterio.data.DataModel;
import ch.talterio.esta.importer.BankAccountImporter;
import ch.talterio.esta.importer.DepotImporter;
import ch.talterio.esta.importer.ExpenseImporter;
import ch.talterio.esta.importer.LiabilityImporter;
import ch.talterio.esta.importer.SecurityImporter;
import ch.talterio.export.dialog.Completion;
import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.Texts;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.ech.xmlns.ech_0196._1.BankAccountType;
import ch.ech.xmlns.ech_0196._1.SecurityDepotType;
import ch.ech.xmlns.ech_0196._1.SecurityPaymentType;
import ch.ech.xmlns.ech_0196._1.SecuritySecurityType;
import ch.ech.xmlns.ech_0196._1.TaxStatement;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

/** Task, that takes care of the import of a TaxStatement. Implements Completion and may be observed using a PropertyChangeListener.
 */
public class TaxStatementImportTask
        extends SwingWorker<Boolean, Integer>
        implements Completion {

    static Logger log = Logger.getLogger("eStA.importer.ImportTask");
    /**
     * Used both as the import source and as the TaxStatement that countSteps sizes; its statement
     * id and client id are passed to every importer.
     */
    private EStaFile statement;
    /**
     * Raised by one on each complete() call and never reset, so progress only grows over the
     * task's life.
     */
    private int doneSteps = 0;
    private int totalSteps;

    /**
     * Result counters read through the getters once the task has finished; bankAccountCount and
     * the security counters are written on the event thread inside the invokeAndWait runnables.
     */
    private int liabilityCount = 0;
    private int bankAccountCount = 0;
    private int plainSecurityCount = 0;
    private int lumpSumSecurityCount = 0;
    private Boolean expensesDone = false;

    /**
     * Holds the most recent failure; a later failing stage overwrites an earlier one, and it stays
     * null after a clean run.
     */
    public Throwable error;

    private boolean summaryOnly = false;

    /**
     * Tolerance base for verifyTotals: each payment added through addPayments allows 0.5 more
     * deviation on each revenue total.
     */
    int paymentCount = 0;

    /** Constructor
     * @param s Tax-Statement to import
     * @param summaryOnly skip the import of the depots ?
     */
    public TaxStatementImportTask(EStaFile s, boolean summaryOnly) {
        // summaryOnly must be assigned before countSteps runs, because countSteps reads it to
        // decide whether each security counts once or twice.
        this.summaryOnly = summaryOnly;
        this.statement = s;
        this.totalSteps = countSteps(s);
    }

    @Override
    protected Boolean doInBackground() {
        // Reset at the start of the run so that the tolerance reflects only payments added during
        // this import.
        paymentCount = 0; //init

        // The stage methods report failures by calling cancel(false) and returning normally, so
        // each isCancelled check is what stops the following stages.
        try {
            if (isCancelled()) {
                return false;
            }
            importLiabilities();

            if (isCancelled()) {
                return false;
            }
            importExpenses();

            if (isCancelled()) {
                return false;
            }
            importBankAccounts();

            if (isCancelled()) {
                return false;
            }
            importSecurities();

            if (isCancelled()) {
                return false;
            }
            // A mismatch here throws a RuntimeException, which the catch below turns into a false
            // result with error set, so the depots are not imported.
            verifyTotals();

            if (!summaryOnly) {
                importDepots();
            }
        } catch (Throwable e) {
            // Any Throwable ends the run here; stage failures that only cancel the worker never
            // reach this catch.
            error = e;
            log.warn("Error while Importing TaxStatement (doInBackground)", e);
            return false;
        }

        // Catches a cancel(false) issued by the last stage that ran, so a cancelled run still
        // yields false.
        if (isCancelled()) {
            return false;
        }
        return true;
    }

    /** Checks the tax value and revenue totals for consistency.
     * @throws RuntimeException if the declared totals differ from the calculated totals
     */
    public void verifyTotals() {
        // The tax value is summed as a BigDecimal for the exact comparison below, while both
        // revenues are summed as doubles and compared with a tolerance.
        BigDecimal totalTaxValue = BigDecimal.ZERO;
        double totalGrossRevenueA = 0;
        double totalGrossRevenueB = 0;

        Row e;

        // sum up for this tax-statement
        for (Iterator<Row> it = DataModel.getInstance().getDepots(false).rows(); it.hasNext(); ) {
            // Only rows carrying this statement's id count, so depots imported from other
            // statements do not affect the totals.
            e = it.next();
            if (statement.getStatementId().equals(e.getField("WV0_CESteuerAuszugId").stringValue())) {
                totalTaxValue = totalTaxValue.add(BigDecimal.valueOf(e.getDouble("WV0_NSteuerwertTotal")));
                totalGrossRevenueA += e.getDouble("WV0_NErtragMitVst");
                totalGrossRevenueB += e.getDouble("WV0_NErtragOhneVst");
            }
        }
        // Lump-sum depots add to the tax value and to revenue without withholding tax only;
        // revenue with withholding tax comes from plain depots alone.
        for (Iterator<Row> it = DataModel.getInstance().getDepots(true).rows(); it.hasNext(); ) {
            e = it.next();
            if (statement.getStatementId().equals(e.getField("WV0_CESteuerAuszugId").stringValue())) {
                totalTaxValue = totalTaxValue.add(BigDecimal.valueOf(e.getDouble("WV0_NSteuerwertTotal")));
                totalGrossRevenueB += e.getDouble("WV0_NErtragOhneVst");
            }
        }

        boolean taxValueOK = false;
        boolean grossRevenueAOK = false;
        boolean grossRevenueBOK = false;

        // A missing declared total leaves its flag false and so fails the check, just like a
        // mismatch.
        if (statement.getTotalTaxValue() != null) {
            // compareTo ignores scale, so a declared 1000 matches a calculated 1000.0; any other
            // difference, however small, fails.
            if (BigDecimal.valueOf(statement.getTotalTaxValue().doubleValue()).compareTo(totalTaxValue) == 0) {
                taxValueOK = true;
            }
        }
        // revenues may deviate by 0.5 per imported payment
        if (statement.getTotalGrossRevenueA() != null) {
            // Example: with paymentCount 4 the tolerance is 2.0, so a declared 100.00 against a
            // calculated 101.50 passes and against 102.10 fails; with no payments the totals must
            // match exactly.
            if (Math.abs(statement.getTotalGrossRevenueA().doubleValue() - totalGrossRevenueA) <= paymentCount * 0.5) {
                grossRevenueAOK = true;
            }
        }

        if (statement.getTotalGrossRevenueB() != null) {
            if (Math.abs(statement.getTotalGrossRevenueB().doubleValue() - totalGrossRevenueB) <= paymentCount * 0.5) {
                grossRevenueBOK = true;
            }
        }

        DecimalFormat df = new DecimalFormat("#0");
        log.debug("TOTAL STEUERWERT: " + df.format(totalTaxValue));
        log.debug("TOTAL ERTRAG MIT: " + totalGrossRevenueA);
        log.debug("TOTAL ERTRAG OHNE: " + totalGrossRevenueB);
        log.debug("TOTAL ERTRAG: " + (totalGrossRevenueA + totalGrossRevenueB));
        log.debug("PAYMENT COUNT: " + paymentCount);
        log.debug("STATUS (TAXVALUE/GROSSA/GROSSB): " + taxValueOK + "/" + grossRevenueAOK + "/" + grossRevenueBOK);

        boolean totallyOk = taxValueOK && grossRevenueAOK && grossRevenueBOK;
        // Only the first failing field is shown to the user, checked in the order tax value,
        // revenue A, revenue B.
        if (!totallyOk) {
            String ftotal = null;     //declared total
            String total = null;      //calculated total
            String field = null;      //field name
            if (!taxValueOK) {
                DecimalFormat df2 = new DecimalFormat("#0"); // no decimals for tax-value
                ftotal = df2.format(statement.getTotalTaxValue().doubleValue());
                total = df2.format(totalTaxValue);
                field = Texts.getInstance().get("_Wertschrift.SteuerwertProzent");
            } else if (!grossRevenueAOK) {
                DecimalFormat df2 = new DecimalFormat("#0.00"); // 2 decimals for revenues
                ftotal = df2.format(statement.getTotalGrossRevenueA().doubleValue());
                total = df2.format(totalGrossRevenueA);
                field = Texts.getInstance().get("_Ertrag.MitVst");
            } else if (!grossRevenueBOK) {
                DecimalFormat df2 = new DecimalFormat("#0.00"); // 2 decimals for revenues
                ftotal = df2.format(statement.getTotalGrossRevenueB().doubleValue());
                total = df2.format(totalGrossRevenueB);
                field = Texts.getInstance().get("_Ertrag.OhneVst");
            }

            Messages.showMessage("ERROR",
                    "_EStA.dialog.wrongCheckSum",
                    new String[]{field, ftotal, total});
            // The exception aborts doInBackground after the dialog has been shown to the user.
            throw new RuntimeException("Deviations between importet an declared Data (TV:" + taxValueOK + " A:" + totalGrossRevenueA + " B:" + totalGrossRevenueB + ")");
        }
    }

    /** Starts import of the depots
     */
    public void importDepots() {
        // Plain-Depots
        Table depots = DataModel.getInstance().getDepots(false);
        // Each DepotImporter receives this task, so it can reach complete() and addPayments.
        DepotImporter depotImporter = new DepotImporter(depots, statement.getStatementId(), statement.getClientId(), this);
        depotImporter.doImport(true);

        // Lets a cancellation during the plain depots skip the lump-sum depots.
        if (isCancelled()) {
            return;
        }

        // Lump-Sum-Depots
        Table depotsLs = DataModel.getInstance().getDepots(true);
        depotImporter = new DepotImporter(depotsLs, statement.getStatementId(), statement.getClientId(), this);
        depotImporter.doImport(true);
    }

    /** Starts Import of Liabilities and advances the progress
     */
    public void importLiabilities() {
        // The else branch also calls complete although countSteps counted no liability step, so
        // doneSteps can exceed totalSteps; complete clamps the percentage for that case.
        if (statement.getListOfLiabilities() != null) {
            try {
                LiabilityImporter li = new LiabilityImporter(statement.getListOfLiabilities(), statement.getStatementId(), statement.getClientId(), statement.getTaxPeriod());
                liabilityCount = li.doImport();
            } catch (IllegalArgumentException iae) {
                error = iae;
                log.error("Could not import Liabilities", iae);
                // The failure is recorded and the worker cancelled rather than rethrown, so
                // doInBackground stops at its next isCancelled check.
                cancel(false);
            }
            complete();
        } else {
            complete();
        }
    }

    /** Starts Import of Expenses and advances the progress
     */
    public void importExpenses() {
        // nur wenn Währung in CHF !!!
        if (   (statement.getListOfExpenses() != null)
                && (statement.getListOfExpenses().getCurrency() != null)
                && (statement.getListOfExpenses().getCurrency().equalsIgnoreCase("CHF"))) {
            // Expenses are imported only when the list states CHF as its currency; any other or
            // missing currency skips the import but still counts the step.
            ExpenseImporter ei;
            ei = new ExpenseImporter(statement, statement.getStatementId(), statement.getClientId());
            try {
                ei.doImport();
            } catch (IllegalArgumentException iae) {
                error = iae;
                log.error("Could not import Expenses", iae);
                cancel(false);
            }
        }
        // Set to true whether the expenses were imported, skipped or failed; it marks only that
        // this stage ran.
        expensesDone = true;
        complete();
    }

    /** Starts Import of BankAccounts and advances the progress
     */
    public void importBankAccounts() {
        // No complete() call here, matching countSteps, which adds no bank account steps when the
        // list is missing.
        if (statement.getListOfBankAccounts() == null) {
            return;
        }
        for (final BankAccountType ba : statement.getListOfBankAccounts().getBankAccount()) {
            if (isCancelled()) {
                return;
            }
            try {
                // invokeAndWait blocks the worker until the importer has run on the event thread,
                // so bank accounts are imported one at a time in list order.
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        BankAccountImporter ci = new BankAccountImporter(ba, statement.getStatementId(), statement.getClientId(), statement.getTaxPeriod());
                        try {
                            ci.doImport();
                            // Counted only after doImport succeeds, so a failed account is not
                            // included.
                            bankAccountCount++;
                        } catch (KlNotAvailableException e) {
                            error = e;
                            log.error("Could not import BankAccounts", e);
                            cancel(false);
                        }
                    }
                });
            } catch (InvocationTargetException e) {
                error = e;
                log.error("Could not import BankAccounts", e);
                cancel(false);
            } catch (InterruptedException e) {
                error = e;
                log.error("Could not import BankAccounts", e);
                cancel(false);
            }
            // One progress step per bank account, taken even when its import failed.
            complete();
        }
    }

    /** Starts Import of Securities and advances the progress
     */
    public void importSecurities() {
        if (statement.getListOfSecurities() == null) {
            return;
        }
        for (SecurityDepotType sdt : statement.getListOfSecurities().getDepot()) {
            for (final SecuritySecurityType sst : sdt.getSecurity()) {
                if (isCancelled()) {
                    return;
                }
                // Computed on the worker thread before the hand-over; it must be final to be
                // captured by the anonymous Runnable.
                final boolean lumpSum = hasLumpSumTaxCredit(sst);
                try {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            // TaxStatementImportTask.this passes the outer task, since a plain
                            // this would refer to the Runnable.
                            SecurityImporter sec = new SecurityImporter(sst, lumpSum, statement.getStatementId(), statement.getClientId(), TaxStatementImportTask.this);
                            try {
                                // doImport returns a count, which is added to the lump-sum or
                                // plain counter depending on the flag.
                                int imported = sec.doImport();
                                if (lumpSum) {
                                    lumpSumSecurityCount += imported;
                                } else {
                                    plainSecurityCount += imported;
                                }
                            } catch (KlNotAvailableException e) {
                                error = e;
                                log.error("Could not import Securities", e);
                                cancel(false);
                            }
                        }
                    });
                } catch (InvocationTargetException e) {
                    error = e;
                    log.error("Could not import Securities", e);
                    cancel(false);
                } catch (InterruptedException e) {
                    error = e;
                    log.error("Could not import Securities", e);
                    cancel(false);
                }
                // countSteps reserves a second step per security when depots are imported, so
                // after this loop progress covers only the securities' share of the total.
                complete();
            }
        }
        if (isCancelled()) {
            return;
        }
    }

    /** Checks if this security has a lump-sum-value
     * @param security security to check
     * @return true if security uses lump-sum-value; ELSE false;
     */
    private boolean hasLumpSumTaxCredit(SecuritySecurityType security) {
        // A null security counts as having no lump-sum credit.
        if (security != null) {
            for (SecurityPaymentType payment : security.getPayment()) {
                // Ist 'Kreisschreiben 22'-Papierchen angeklickt ?
                if (payment.isLumpSumTaxCredit()) {
                    return true;
                }
                // Gibt es eine Pauschale ?
                if (((payment.getLumpSumTaxCreditAmount() != null) && (payment.getLumpSumTaxCreditAmount().signum() != 0))
                        || ((payment.getNonRecoverableTaxAmount() != null) && (payment.getNonRecoverableTaxAmount().signum() != 0))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** calculates the number of steps that are needed to complete the import. This is used to find out how much is already done (==> progress-bar)
     * @param statement to import
     * @return number of steps needed for complete import
     */
    private int countSteps(TaxStatement statement) {
        int count = 0;
        // With zero steps, complete() reports 100 percent on every call.
        if (statement == null) {
            return 0;
        }
        if (this.statement.getListOfLiabilities() != null) {
            count++;
        }
        if (statement.getListOfExpenses() != null) {
            count++;
        }
        if (statement.getListOfBankAccounts() != null) {
            count += statement.getListOfBankAccounts().getBankAccount().size();
        }

        if (statement.getListOfSecurities() != null) {
            for (SecurityDepotType sdt : statement.getListOfSecurities().getDepot()) {
                int size = sdt.getSecurity().size();
                if (!summaryOnly) {
                    // Example: a depot with 3 securities adds 6 steps normally, or 3 when
                    // summaryOnly is set.
                    size *= 2;
                }
                count += size;
            }
        }
        return count;
    }

    /** call complete, whenever a part is completed */
    @Override
    public void complete() {
        doneSteps++;
        // Integer division truncates: with 3 of 8 steps done, 300 / 8 gives 37 percent.
        int percent = totalSteps == 0 ? 100 : (int) Math.floor((100 * doneSteps) / totalSteps);
        log.debug("Set progress: " + percent + "% (" + doneSteps + "/" + totalSteps + ")");
        // SwingWorker.setProgress throws an IllegalArgumentException for values above 100, so the
        // overshoot caused by uncounted steps is capped here.
        if (percent > 100) {
            log.warn("Progress cannot be over 100 [" + percent + "]");
            percent = 100;
        }
        setProgress(percent);
    }

    /**
     * Raises the per-payment tolerance used by verifyTotals; only calls made after doInBackground
     * has reset paymentCount take effect.
     */
    public void addPayments(int add) {
        paymentCount += add;
    }

    public int getLiabilityCount() {
        return liabilityCount;
    }

    public int getBankAccountCount() {
        return bankAccountCount;
    }

    public int getPlainSecurityCount() {
        return plainSecurityCount;
    }

    public int getLumpSumSecurityCount() {
        return lumpSumSecurityCount;
    }

    public Boolean getExpensesDone() {
        return expensesDone;
    }
}
