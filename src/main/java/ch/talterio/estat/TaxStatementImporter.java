/*
 * Imports one tax statement file as a Swing background task. It reads and validates the file, then
 * imports liabilities, expenses, bank accounts and securities in that order, checking for
 * cancellation after each stage. Next it checks the declared totals against the imported security
 * rows and, unless skipped, evaluates the securities. Progress is reported as a percentage through
 * advanceProgress, and paymentCount (added to through addPaymentCount) sets the tolerance for the
 * revenue checks. Failures are stored in the public error field and the worker cancels itself, so
 * callers see a false result.
 */
package ch.talterio.estat;

import ch.talterio.core.AppContext;
import ch.talterio.estat.ui.ProgressListener;
import ch.talterio.taximport.BankAccountImporter;
import ch.talterio.taximport.ExpensesImporter;
import ch.talterio.taximport.LiabilitiesImporter;
import ch.talterio.taximport.SecurityEvaluator;
import ch.talterio.taximport.SecurityTaxStatementBuilder;
import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;
import ch.talterio.jastine.JastineApplication;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.Messages;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.ech.xmlns.ech_0196._1.BankAccountType;
import ch.ech.xmlns.ech_0196._1.SecurityDepotType;
import ch.ech.xmlns.ech_0196._1.SecurityPaymentType;
import ch.ech.xmlns.ech_0196._1.SecuritySecurityType;
import ch.ech.xmlns.ech_0196._1.TaxStatement;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

/**
 * The worker's result is true only when every stage ran and the task was not cancelled at the end;
 * the statistics getters are meant to be read after the run.
 */
public class TaxStatementImporter extends SwingWorker<Boolean, Integer> implements ProgressListener  {
		static Logger logger = Logger.getLogger("eStA.importer.ImportTask");		// Log4j logger
	
	private File file;
	private StatementRecord statement;
	
	// Item counters
	private int doneSteps = 0;
	/**
	 * Computed by countSteps before any import starts; when it is zero, advanceProgress reports
	 * 100 percent right away.
	 */
	private int totalSteps;
	private int liabilityCount = 0;
	private int bankAccountCount = 0;
	private int securityNoTaxCount = 0;
	private int securityTaxCount = 0;
	/**
	 * Set to true even when no expenses were imported, because a missing list or a non-CHF
	 * currency still passes through importExpenses.
	 */
	private Boolean expensesDone = false;
	// Import errors
	public Throwable error;
	// misc
	private TaxStatementHandler validator;
	/**
	 * Affects two places: countSteps doubles each security's steps when this is false, and
	 * doInBackground only calls evalSecurities when it is false.
	 */
	private boolean skipEvaluation = false;
	

	public TaxStatementImporter(File file, boolean skipEvaluation, TaxStatementHandler handler) {
		this.skipEvaluation = skipEvaluation;
		this.validator = handler;
		this.file = file;
	}

	@Override	
	protected Boolean doInBackground() {
		// Reset on each run so the revenue tolerance in checkTotals counts only payments reported
		// during this import.
		paymentCount=0;
		try {
			if(file == null || this.isCancelled()) return false;
			statement = readStatement(file);
			// readStatement returns null when the handler rejects the loaded statement, so a
			// validation failure ends up here as a self-cancel.
			if(statement == null || this.isCancelled()) {
				// reading or validation failed
				this.cancel(false);
				return false;
			};
			// count progress steps
			totalSteps = countSteps(statement);
			
			// The model's modified flag is cleared while importing; the finally block sets it back
			// to true on every exit, including returns and thrown errors.
			JastineApplication.getInstance().getModel().setModified(false);
			importLiabilities();
			if(this.isCancelled()) {
				JastineApplication.getInstance().getModel().setModified(true);
				return false;
			}
			importExpenses();
			if(this.isCancelled()) {
				JastineApplication.getInstance().getModel().setModified(true);
				return false;
			}
			importBankAccounts();
			if(this.isCancelled()) {
				JastineApplication.getInstance().getModel().setModified(true);
				return false;
			}
			importSecurities();
			if(this.isCancelled()) {
				JastineApplication.getInstance().getModel().setModified(true);
				return false;
			}
			// On a mismatch checkTotals throws a RuntimeException, which the catch below stores in
			// error, so the result becomes false.
			checkTotals();

			if(!skipEvaluation) {
				evalSecurities();
			}
			
		} catch (Throwable e) {
			
			// Catches any Throwable, including Errors; cancel(false) makes isCancelled true, so
			// the worker's final state shows the failure.
			error = e;
			this.cancel(false);
			logger.warn("Error while Importing TaxStatement (doInBackground)", e);
			return false;
		}finally {
			JastineApplication.getInstance().getModel().setModified(true);
		}
		// evalSecurities reports failures only by cancelling, so the flag has to be checked again
		// here.
		if(this.isCancelled())
			return false;
		return true;
	}

	/**
	 * Sums the rows of both security tables whose statement id matches this statement. Rows
	 * flagged WV0_BKlIup add only revenue, to separate sums that are floored at zero. Other rows
	 * add tax value and revenue. Rows from the second table (true) add to revenue B only. The tax
	 * value must match exactly. Revenue may differ by 0.5 per payment; for example, 4 payments
	 * allow a gap of 2.0, while 0 payments require an exact match.
	 */
	public void checkTotals() {
		BigDecimal checkTotalTaxValue = BigDecimal.ZERO;
		double checkTotalGrossRevenueA = 0;
		double checkTotalGrossRevenueB = 0;
		double listOfSecurityRevenueEvaluatedA = 0; // Total gross revenue of the LIST OF SECURITIES (incl. kursliste) field A
		double listOfSecurityRevenueEvaluatedB = 0; // Total gross revenue of the LIST OF SECURITIES (incl. kursliste) field B
		
		String totalTaxValueSTr;
		
		boolean statusTaxValue = false;
		boolean statusGrossRevenueA = false;
		boolean statusGrossRevenueB = false;

		final String titleField = "ERROR";
		final String msgField = "_EStA.dialog.wrongCheckSum";
		final String[] paramsField = new String[3];
		paramsField[0] = null;
		paramsField[1] = null;
		paramsField[2] = null;
		
		Iterator iterator = AppContext.getInstance().getSecurityTable(false).iterator();
		while (iterator.hasNext()) {
			Row securityObj = (Row) iterator.next();
			if(statement.getStatementId().
					equals(securityObj.getField("WV0_CESteuerAuszugId").stringValue())) {
						
				if (securityObj.getField("WV0_BKlIup").getBoolean()) {
					listOfSecurityRevenueEvaluatedA += securityObj.getDouble("WV0_NErtragMitVstKursliste");	
					listOfSecurityRevenueEvaluatedB += securityObj.getDouble("WV0_NErtragOhneVstKursliste");
				}
			else {
			// BigDecimal.valueOf(double) goes through the double's string form, so 12.5 becomes
			// 12.5 and not its full binary expansion.
			checkTotalTaxValue = checkTotalTaxValue.add(BigDecimal.valueOf(securityObj.getDouble("WV0_NSteuerwertTotal")));
			checkTotalGrossRevenueA += securityObj.getDouble("WV0_NErtragMitVstKursliste");
			checkTotalGrossRevenueB += securityObj.getDouble("WV0_NErtragOhneVstKursliste");
			}
			}
		}
		
		Iterator iterator2 = AppContext.getInstance().getSecurityTable(true).iterator();
		while (iterator2.hasNext()) {
			Row securityObj = (Row) iterator2.next();
			if(statement.getStatementId().
					equals(securityObj.getField("WV0_CESteuerAuszugId").stringValue())) {
						
				if (securityObj.getField("WV0_BKlIup").getBoolean()) {
					listOfSecurityRevenueEvaluatedB += securityObj.getDouble("WV0_NErtragOhneVstKursliste");
				}
				else {
				checkTotalTaxValue = checkTotalTaxValue.add(BigDecimal.valueOf(securityObj.getDouble("WV0_NSteuerwertTotal")));
				checkTotalGrossRevenueB += securityObj.getDouble("WV0_NErtragOhneVstKursliste");
				}
			}
		}
		
		// The floor is applied to the summed flagged revenue, not to each row, so negative rows
		// can still cancel positive ones before this point.
		if(listOfSecurityRevenueEvaluatedA < 0 ) listOfSecurityRevenueEvaluatedA = 0;
		if(listOfSecurityRevenueEvaluatedB < 0 ) listOfSecurityRevenueEvaluatedB = 0;
		checkTotalGrossRevenueA += listOfSecurityRevenueEvaluatedA;
		checkTotalGrossRevenueB += listOfSecurityRevenueEvaluatedB;
		
		// STATUS
		if(this.statement.getTotalTaxValue() != null ) {
			// compareTo ignores scale, so 100.0 and 100.00 count as equal, but any difference in
			// value fails.
			if(BigDecimal.valueOf(this.statement.getTotalTaxValue().doubleValue()).compareTo(checkTotalTaxValue) == 0) {
			statusTaxValue = true;
			}
		}
		if(this.statement.getTotalGrossRevenueA() != null ) {
			// Example: declared A 1000.00, computed 998.50 and 4 payments give a difference of
			// 1.5, which is within 2.0, so the check passes.
			if(Math.abs(this.statement.getTotalGrossRevenueA().doubleValue() - (checkTotalGrossRevenueA)) <= paymentCount*0.5 /* tolerance of 0.5 per payment */) {
				statusGrossRevenueA = true;
				}
		}
		if(this.statement.getTotalGrossRevenueB() != null ) {
			if(Math.abs(this.statement.getTotalGrossRevenueB().doubleValue() - (checkTotalGrossRevenueB)) <= paymentCount*0.5 /* tolerance of 0.5 per payment */) {
			statusGrossRevenueB = true;
			}
		}
		
		DecimalFormat df = new DecimalFormat("#0");
		logger.debug("TOTAL STEUERWERT: " + df.format(checkTotalTaxValue));
		logger.debug("TOTAL ERTRAG MIT: " + (checkTotalGrossRevenueA));
		logger.debug("TOTAL ERTRAG OHNE: " + (checkTotalGrossRevenueB));
		logger.debug("TOTAL ERTRAG: " + (checkTotalGrossRevenueA+checkTotalGrossRevenueB));
		logger.debug("PAYMENT COUNT: " + (paymentCount));
		logger.debug("STATUS (TAXVALUE/GROSSA/GROSSB): " + statusTaxValue+"/"+statusGrossRevenueA+"/"+statusGrossRevenueB);
		
		// invalid totals
		if(!statusTaxValue || !statusGrossRevenueA || !statusGrossRevenueB) {
		// Only the first failing total is put in the dialog, checked in the order tax value,
		// revenue A, revenue B.
		if(!statusTaxValue ) {
			DecimalFormat df2 = new DecimalFormat("#0");
			totalTaxValueSTr = df2.format(statement.getTotalTaxValue().doubleValue());
			paramsField[0] = Messages.getInstance().getString("_Wertschrift.SteuerwertProzent");
			paramsField[1] = totalTaxValueSTr;
			paramsField[2] = df2.format(checkTotalTaxValue);
		}else 
		if(!statusGrossRevenueA) {
			DecimalFormat df2 = new DecimalFormat("#0.00");
			totalTaxValueSTr = df2.format(statement.getTotalGrossRevenueA().doubleValue());
			paramsField[0] = Messages.getInstance().getString("_Ertrag.MitVst");
			paramsField[1] = totalTaxValueSTr;
			paramsField[2] = df2.format(checkTotalGrossRevenueA);
			}else 
		if(!statusGrossRevenueB) {
			DecimalFormat df2 = new DecimalFormat("#0.00");
			totalTaxValueSTr = df2.format(statement.getTotalGrossRevenueB().doubleValue());
			paramsField[0] = Messages.getInstance().getString("_Ertrag.OhneVst");
			paramsField[1] = totalTaxValueSTr;
			paramsField[2] = df2.format(checkTotalGrossRevenueB);
			}
		
		MessageDialog.showMessage(titleField, msgField, paramsField);
			// The exception carries all three results into the catch in doInBackground, where it
			// becomes the stored error.
			throw new RuntimeException("Deviations between importet an declared Data (TV:" + statusTaxValue + " A:" + checkTotalGrossRevenueA + " B:" + checkTotalGrossRevenueB +")");
		}
		}
		
	/**
	 * Loads the file with progress display and keeps the result only if the handler accepts it;
	 * otherwise it returns null.
	 */
	private StatementRecord readStatement(File file) {
		StatementRecord statement = TaxStatementReader.loadWithProgress(file, validator);
		if(validator.accept(statement)) {
			return statement;
		}else{
			return null;
		}
	}
	

	// evaluation
	private void evalSecurities() {
	    // The table from getSecurityTable(false) is evaluated first; the second table (true) is
	    // evaluated only if the first run did not cancel the task. Here failures cancel with
	    // interruption (true), unlike the import stages.
	    Table model = AppContext.getInstance().getSecurityTable(false);
		SecurityEvaluator securityEvaluator = new SecurityEvaluator(model, statement.getStatementId(), statement.getSequenceNumber(), this);
		try {
			securityEvaluator.evaluate(true);
		} catch (Exception e) {
			logger.error("Erro while eval securities.",e);
			this.cancel(true);
		}
		
		if(this.isCancelled())
			return;
		
		Table da1Model = AppContext.getInstance().getSecurityTable(true);
		SecurityEvaluator securityEvaluator2 = new SecurityEvaluator(da1Model, statement.getStatementId(), statement.getSequenceNumber(), this);
		try {
			securityEvaluator2.evaluate(true);
		} catch (Exception e) {
			logger.error("Erro while eval securities (DA1).",e);
			this.cancel(true);
		}
	}
	private void importLiabilities() {
		if(statement.getListOfLiabilities() != null) {
			try {
				// The importer's return value becomes the liability count reported to callers.
				liabilityCount = new LiabilitiesImporter(statement.getListOfLiabilities(), statement.getStatementId(), statement.getSequenceNumber(), statement.getInstitutionName()).importLiabilities();
			}catch(IllegalArgumentException iae) {
				error = iae;
				logger.error("Could not import Liabilities",iae);
				this.cancel(false);
			}
		}
		// Called even when there are no liabilities, although countSteps adds a step only when the
		// list exists. In that case doneSteps can exceed totalSteps, and advanceProgress caps the
		// percentage.
		advanceProgress();
	}

	private void importExpenses() {
		if(statement.getListOfExpenses() != null) {
			if(statement.getListOfExpenses().getCurrency() != null) {
				// Expenses in any currency other than CHF (case-insensitive) are skipped without
				// any message.
				if(statement.getListOfExpenses().getCurrency().equalsIgnoreCase("CHF")) {
					ExpensesImporter expImp = new ExpensesImporter(statement, statement.getStatementId(), statement.getSequenceNumber());
					try {
						expImp.importExpenses();  
					}catch(IllegalArgumentException iae) {
						error = iae;
						logger.error("Could not import Expenses",iae);
						this.cancel(false);
					}
				}
			}
		}
		expensesDone = true;
		advanceProgress();
	}
	
	private void importBankAccounts() {
		if(statement.getListOfBankAccounts() == null) return;
		// Each account is saved on the event dispatch thread; invokeAndWait blocks this worker
		// thread until that save finishes, so accounts are imported one at a time and in order.
		for(final BankAccountType bankAccount: statement.getListOfBankAccounts().getBankAccount()) {
			if(this.isCancelled()) return;
			try {
				SwingUtilities.invokeAndWait(new Runnable() {

					@Override
					public void run() {
						BankAccountImporter liabImp = new BankAccountImporter(bankAccount, statement.getStatementId(), statement.getSequenceNumber(), statement.getInstitutionName());
						try {
							liabImp.importBankAccount();
							bankAccountCount++;
						} catch (KlNotAvailableException knae) {
							error = knae;
							logger.error("Could not import BankAccounts",knae);
							TaxStatementImporter.this.cancel(false);
						}
					}
					
				});
			} catch (InvocationTargetException e) {
				error = e;
				logger.error("Could not import BankAccounts",e);
				this.cancel(false);
			} catch (InterruptedException e) {
				error = e;
				logger.error("Could not import BankAccounts",e);
				this.cancel(false);
			}
			// Progress advances for every account, including one whose import failed.
			advanceProgress();
		}
	}
	
	private void importSecurities() {
		if(this.statement.getListOfSecurities() == null) return;
		for(SecurityDepotType secDepot: this.statement.getListOfSecurities().getDepot()) {
			for(final SecuritySecurityType security: secDepot.getSecurity()) {
				if(this.isCancelled()) return;
				// The foreign-tax flag is computed on the worker thread before handing off, and it
				// decides which counter the saved securities go to.
				final boolean taxed = hasForeignTax(security);
				
				try {
					SwingUtilities.invokeAndWait(new Runnable() {

						@Override
						public void run() {
							// Passes this worker as the ProgressListener, so the builder can
							// advance progress and add to the payment count.
							SecurityTaxStatementBuilder secImp = new SecurityTaxStatementBuilder(security, taxed, statement.getStatementId(), statement.getSequenceNumber(), TaxStatementImporter.this);
							try {
								int securityCount = secImp.saveAll();
								if(taxed) {
									securityTaxCount+=securityCount;
								}else {
									securityNoTaxCount+=securityCount;
								}
							} catch (KlNotAvailableException knae) {
								error = knae;
								logger.error("Could not import Securities",knae);
								TaxStatementImporter.this.cancel(false);
							}
						}
						
					});
				} catch (InvocationTargetException e) {
					error = e;
					logger.error("Could not import Securities",e);
					this.cancel(false);
				} catch (InterruptedException e) {
					error = e;
					logger.error("Could not import Securities",e);
					this.cancel(false);
				}
				advanceProgress();
			}
		}
		if(this.isCancelled()) return;
	}
	
	/**
	 * Returns true as soon as any payment is marked as a lump-sum tax credit or has a nonzero
	 * lump-sum credit or non-recoverable tax amount. A payment with both amounts null, or both
	 * zero, does not count; a security with no payments returns false.
	 */
	private boolean hasForeignTax(SecuritySecurityType security) {
		if(security != null) {
			for(SecurityPaymentType payment: security.getPayment()){
				if(payment.isLumpSumTaxCredit()) {
					return true;
				}else {
					// In case field was not there, but with old libs returned 0 instead null
					if(payment.getLumpSumTaxCreditAmount() == null && payment.getNonRecoverableTaxAmount() == null){
						// no tax amounts
					}else if((payment.getLumpSumTaxCreditAmount() == null || payment.getLumpSumTaxCreditAmount().signum() == 0)
							&& (payment.getNonRecoverableTaxAmount() == null || payment.getNonRecoverableTaxAmount().signum() == 0)){
						// tax amounts are zero
					}else {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Method for counting the steps for the progress calculation.
	 * @param statement the statement to import
	 * @return number of progress steps
	 */
	private int countSteps(TaxStatement statement) {
		
		// Each present liability or expense list adds one step, each bank account adds one, and
		// each security adds one more when evaluation is skipped.
		int count = 0;
		if(statement == null) return count;
		if(this.statement.getListOfLiabilities() != null) {
			// Liabilities additional because of messages
			count++;
		}
		if(statement.getListOfExpenses() != null) {
			// Expenses additional because of Messages
			count++;
		}
		if(statement.getListOfBankAccounts() != null) {
			count += statement.getListOfBankAccounts().getBankAccount().size();
		}
		if(statement.getListOfSecurities() != null) {
			for (SecurityDepotType securityDepot: statement.getListOfSecurities().getDepot()) {
				int securityCount = securityDepot.getSecurity().size();
				if(!skipEvaluation)
					securityCount = securityCount * 2; // for each security there are two steps (import and evaluation)
				count = count + securityCount;
			}
		}
		return count;
	}
	
	@Override
	public void advanceProgress(){
		doneSteps ++;
		// Convert numbers to percentage
		int percent = totalSteps == 0 ? 100 : (int) Math.floor(100*doneSteps/totalSteps);
		logger.debug("Set progress: " + percent +"% (" +doneSteps+"/"+totalSteps+")");
		// Guards against the over-count caused by stages that advance progress without a counted
		// step; SwingWorker.setProgress only accepts 0 to 100.
		if(percent > 100) {
			logger.warn("Progress cannot be over 100 ["+percent+"]");
			percent = 100;
		}
		// Set progress
		this.setProgress(percent);
	}

	/**
	 * Sum of the payments reported during this run; checkTotals multiplies it by 0.5 to get the
	 * revenue tolerance.
	 */
	int paymentCount = 0;
	public void addPaymentCount(int count) {
		paymentCount += count;
		
	}
	public int getLiabilityCount() {
		return liabilityCount;
	}

	public int getBankAccountCount() {
		return bankAccountCount;
	}

	public int getSecurityNoTaxCount() {
		return securityNoTaxCount;
	}
	public int getSecurityTaxCount() {
		return securityTaxCount;
	}
	/**
	 * Returns true once importExpenses has run, whether or not any expenses were imported.
	 */
	public Boolean getExpensesDone() {
		return expensesDone;
	}

	/**
	 * Null until readStatement succeeds, and it stays null when the file was missing or rejected.
	 */
	public StatementRecord getStatement() {
		return statement;
	}
	
}
