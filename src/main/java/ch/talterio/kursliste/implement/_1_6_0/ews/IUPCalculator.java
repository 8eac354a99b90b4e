package ch.talterio.kursliste.implement._1_6_0.ews;

import ch.talterio.core.ApplicationState;
import ch.talterio.jastine.model.DateField;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.jastine.model.Row;
import ch.talterio.jastine.model.RowAccessor;
import ch.talterio.jastine.model.Table;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.jfw.types.date.CalendarDate;
import ch.talterio.kursliste.implement.KlException;
import ch.talterio.kursliste.implement.ews.NotAMultipleException;
import ch.talterio.securities.tax.SecurityChange;
import ch.admin.estv.xmlns.ews._1_1_0.ews.LangText;
import ch.admin.estv.xmlns.ews._1_1_0.ews.Payment;
import ch.admin.estv.xmlns.ews._1_1_0.ews.Remark;
import ch.admin.estv.xmlns.ews._1_1_0.ews.SecurityEntryCalculated;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityRequest;
import ch.admin.estv.xmlns.ews._1_1_0.ews_service.CalcSecurityResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

/**
 * Builds one CalcSecurityRequest per FIFO-matched purchase/disposition slice of a security row and
 * writes the calculated earnings back. Remarks collected by applyIUPResponses stay on the instance
 * and are never cleared, so they accumulate across calls.
 */
public class IUPCalculator {

	static Logger logger = Logger.getLogger("kursliste.implement.IUPCalculator");
	private ArrayList<String> remarks = new ArrayList<String>();
	
	/**
	 * Returns null, not an empty list, in three cases: no transaction exists, FIFO matching fails
	 * (WV0_BAusKursliste is then set to 0), or no DatatypeFactory is available. Otherwise it
	 * returns one request per held position and one per disposition in the tax year.
	 */
	@SuppressWarnings("unchecked")
	public List<CalcSecurityRequest> getCalcIUPRequest(RowAccessor caWertDatenRow, CalendarDate pFaelligDatum, String language) throws KlException {
		// new data list
		ArrayList<CalcSecurityRequest> rl = new ArrayList<CalcSecurityRequest>();

		ArrayList<Transaction> transactions = null;

		try {
			transactions = getTransactionsFIFO(caWertDatenRow);
		} catch (NotAMultipleException naMException) {
			logger.warn("ERROR WIHLE IUP CALC: ", naMException);
			caWertDatenRow.setValue("child(WV0_BAusKursliste)", new Double(0.0), true);
			return null;
		} catch (IllegalArgumentException ex) {
			logger.warn("ERROR WIHLE IUP CALC: ", ex);
			caWertDatenRow.setValue("child(WV0_BAusKursliste)", new Double(0.0), true);
			return null;
		}
		// no transactions available
		if (transactions == null || transactions.size() == 0) {
			return null;
		}
		
		// The tax year is the calendar year of the due date passed in, formatted with the pattern
		// "yyyy".
		int taxYear = (new Integer(pFaelligDatum.format("yyyy"))).intValue();

		// create requests
		for (Transaction t : transactions) {
			// Positions still held have no disposition date and are always requested. Sold slices
			// are requested only when sold in taxYear. isInTaxPeriod throws on a null date, so the
			// null test must come first.
			if (t.getDispositionDate() == null || (t.getDispositionDate() != null && t.isInTaxPeriod(taxYear))) {
				CalcSecurityRequest csr = new CalcSecurityRequest();
				try {
					// The full due date is passed, not only its year, and the XML calendar carries
					// all its fields.
					csr.setYear(DatatypeFactory.newInstance().newXMLGregorianCalendar(pFaelligDatum));
				} catch (DatatypeConfigurationException e) {
					// Requests already built are discarded as well.
					return null;
				}
				csr.setDomain(language);
				// set either ISIN or Valornumber
				if (StringTools.isNotEmpty(((String) caWertDatenRow.getValue("child(WV0_CIsin)")))) {
					csr.setIsin(((String) caWertDatenRow.getValue("child(WV0_CIsin)")));
				} else if (((Number) caWertDatenRow.getValue("child(WV0_NValorNr)")).longValue() != 0) {
					csr.setValorNumber(((Number) caWertDatenRow.getValue("child(WV0_NValorNr)")).longValue());
				}
				csr.setCurrency(((String) caWertDatenRow.getValue("child(WV0_CWaehrungCode)")));
				csr.setPurchaseDate(t.getPurchaseDateXML());
				if (t.getDispositionDate() != null) {
					csr.setDispositionDate(t.getDispositionDateXML());
				}
				csr.setQuantity(BigDecimal.valueOf(t.getQuantity()));
				rl.add(csr);
			}
		}
		return rl;
	}

	/**
	 * Walk through the transactions (FIFO), calculate data and add subtransactions as defined in the logic
	 *
	 * @return the transactions matched from purchases and dispositions
	 * @throws NotAMultipleException 
	 */
	private ArrayList<Transaction> getTransactionsFIFO(RowAccessor caWertDatenRow) throws NotAMultipleException  {
		// Works on the parent row of the changes table, which holds the end stock, nominal value
		// and due date read by the constructor.
		IUPComputationBase b = new IUPComputationBase((Row) ((Table) caWertDatenRow.getElement("child(WM0_TblVeraenderungen)")).getParentRow());

		/*
		 * Rückzahlung in Steuerperiode
		 */
		// add subdisposition in case of reimbursement due in tax period
		Row subRow = null;
		// setze der Unverkaufte Rest in neuen Verkauf um
		Iterator<?> it = b.getTblVeraenderungen().rowIterator();
		// Rows are split in table order, and the matching below follows that order; nothing here
		// sorts by date.
		while (it.hasNext()) {
			Row r = (Row) it.next();
			b.addPurchaseORDisposition(r);
		}
		// Stock still held on a due date not after the tax period end is treated as sold on the
		// due date. A temporary kind-2 row for the whole end stock is appended last to the
		// dispositions and removed from the table after matching.
		if (b.getEndbestand() > 0.0 && b.isRueckzahlungInSteuerperiode()) {
			// create transaction
			subRow = b.getTblVeraenderungen().getEmptyRow();
			// try to add a new Row
			if(subRow == null){
				// getEmptyRow yields null when the table has no free row, so one row is added and
				// the lookup is retried once.
				b.getTblVeraenderungen().addRow();
				subRow = b.getTblVeraenderungen().getEmptyRow();
			}
			if (subRow == null) {
				throw new IllegalArgumentException("IUP Berechnung: Rueckzahlung in Steuerperiode: Unverkaufter Rest konnte nicht berechnet werden.");
			} 
			((DateField) subRow.getField("WM0_DtVeraenderung")).setValue(b.getFaelligDatum());
			((NumberField) subRow.getField("WM0_NArt")).setValue(2);
			((NumberField) subRow.getField("WM0_NMenge")).setValue(b.getEndbestand());
			// add subrow to list of disposition
			b.getDispositions().add(subRow);
			// set remaining position already sold
			b.setEndbestand(0.0);
		}

		/*
		 * Loop through purchases and dispositions
		 */

		Row pRow = null;
		Row dRow = null;
		// Indexes and amounts start at -1 so the first pass advances both indexes to 0 and loads
		// the first rows.
		int index_d = -1;
		double ammount_d = -1;
		int index_p = -1;
		double ammount_p = -1;
		boolean fertig = false;
		// Each pass matches the smaller of the open purchase and disposition amounts and advances
		// whichever side reaches 0. Example: purchases of 100 and 50 against one disposition of
		// 120 yield 100 sold, then 20 sold, then 30 still held.
		while (!fertig) {

			// load next data if everything has been used
			if (ammount_p <= 0) {
				index_p++;
			}
			boolean data_avail_p = index_p < b.getPurchases().size();
			if (data_avail_p) {
				// load next line if necessary
				if (ammount_p <= 0) {
					pRow = b.getPurchases().get(index_p);
					// nominal value
					ammount_p = pRow.getDouble("WM0_NMenge");
				}
			} else {
				pRow = null;
			}
			// dispositions
			if (ammount_d <= 0) {
				index_d++;
			}
			boolean data_avail_d = index_d < b.getDispositions().size();
			if (data_avail_d) {
				// load next line if necessary
				if (ammount_d <= 0) {
					dRow = b.getDispositions().get(index_d);
					// nominal value
					ammount_d = dRow.getDouble("WM0_NMenge");
				}
			} else {
				// set disposition to null
				dRow = null;
			}
			// A disposition of 0 matches none of the branches and is skipped on the next pass. A
			// purchase of 0 facing a disposition still yields a transaction of quantity 0.
			// Dispositions left over after all purchases raise IllegalArgumentException.
			if (data_avail_p && data_avail_d) {
				// exactly as many disposited as purchased
				if (ammount_p == ammount_d && ammount_d > 0) {
					Transaction t = new Transaction();
					t.setPurchaseDate((CalendarDate) pRow.getDate("WM0_DtVeraenderung"));
					t.setDispositionDate((CalendarDate) dRow.getDate("WM0_DtVeraenderung"));
					t.setQuantity(ammount_p);
					b.getTransactions().add(t);
					ammount_p = 0;
					ammount_d = 0;
				} else if (ammount_p > ammount_d  && ammount_d > 0) {
					double tAmmount = ammount_d; // set tAmmount to already
													// disposited ones
					// prepare next transaction
					Transaction t = new Transaction();
					t.setPurchaseDate((CalendarDate) pRow.getDate("WM0_DtVeraenderung"));
					t.setDispositionDate((CalendarDate) dRow.getDate("WM0_DtVeraenderung"));
					t.setQuantity(tAmmount);
					// add new Transaction
					b.getTransactions().add(t);
					// adjust remaining ammounts
					ammount_p -= tAmmount;
					ammount_d = 0.0;
				} else if (ammount_p < ammount_d  && ammount_d > 0) {
					double tAmmount = ammount_p; // set tAmmount to already
													// disposited ones
					// prepare next transaction
					Transaction t = new Transaction();
					t.setPurchaseDate((CalendarDate) pRow.getDate("WM0_DtVeraenderung"));
					t.setDispositionDate((CalendarDate) dRow.getDate("WM0_DtVeraenderung"));
					t.setQuantity(tAmmount);
					// add new transaction
					b.getTransactions().add(t);
					// adjust remaining ammounts
					ammount_p = 0.0;
					ammount_d -= tAmmount;
				}
			} else if (data_avail_p) {
				// purchase without disposition
				double tAmmount = ammount_p;
				// prepare next transaction
				Transaction t = new Transaction();
				t.setPurchaseDate((CalendarDate) pRow.getDate("WM0_DtVeraenderung"));
				t.setDispositionDate(null);
				t.setQuantity(tAmmount);
				// add new purchase
				b.getTransactions().add(t);
				// adjust remaining ammount
				ammount_p = 0.0;
			} else if (data_avail_d) {
				// more has been sold than there was available
				if (subRow != null) {
					// remove the added row from veraenderungen
					b.getTblVeraenderungen().removeRow(subRow.getId());
				}
				throw new IllegalArgumentException("IUP Berechnung: Es wurde mehr verkauft als gekauft");
			} else {
				// no more data to work with
				fertig = true;
			}
		}
		
		// delete the added row from veraenderungen
		if(subRow != null){
			// remove row byID
			b.getTblVeraenderungen().removeRow(subRow.getId());
		}

		// Transactions come back in the order they were matched.
		return b.getTransactions();
	}

	/**
	 * Apply the Kursliste responses to the WV0 row
	 * 
	 * @param iupResponses
	 * @param caWertDatenRow
	 * @return false if a security entry was not calculated
	 * @throws KlException 
	 */
	public boolean applyIUPResponses(List<CalcSecurityResponse> iupResponses, RowAccessor caWertDatenRow) throws KlException {
		// index runs across all responses, so earnings rows are filled consecutively and not
		// restarted per response.
		int index = 0;
		// set variable of IUP Sums
		double withTaxSum = 0;
		double withoutTaxSum = 0;
		double totalSum = 0;
		// get the container of earnings
		Table container = (Table) caWertDatenRow.getElement("child(WE0_TblErtraege)");
		// create an empty row to load the data
		RowAccessor emptyRow = new RowAccessor();

		// empty the Earnings table
		container.clear();

		// loop through all responses
		for (CalcSecurityResponse iupResponse : iupResponses) {
			
			//add remarks
			if(iupResponse.getRemark() != null){
				// Only texts whose language equals the language of the JVM default locale are
				// kept, compared case-insensitively.
				for(Remark remark: iupResponse.getRemark()){
					if(remark.getLangText() != null) {
						for(LangText langText: remark.getLangText()) {
							if(Locale.getDefault().getLanguage().equalsIgnoreCase(langText.getLang().value())) {
								this.remarks.add(langText.getText());
							}
						}
					}
				}
			}

			// get detail response and check whether
			// security entry was calculate
			SecurityEntryCalculated security = iupResponse.getSecurityEntry();
			// The first uncalculated entry aborts the whole run. Earnings rows already written
			// stay in the table, and the WV0 totals are left unchanged.
			if (security == null || !security.isCalculated()) {
				caWertDatenRow.setValue("child(WV0_BAusKursliste)", new Double(0.0), true);
				return false;
			}
			// add Payment Values
			if (security.getPaymentValueTotalCHFWithHoldingTax() != null) {
				// Null totals count as 0. totalSum is recomputed after each response, so only its
				// final value is used.
				withTaxSum += security.getPaymentValueTotalCHFWithHoldingTax().doubleValue();
			}
			if (security.getPaymentValueTotalCHFWithoutHoldingTax() != null) {
				withoutTaxSum += security.getPaymentValueTotalCHFWithoutHoldingTax().doubleValue();
			}
			// Total Sum of all payments
			totalSum = (withTaxSum + withoutTaxSum);

			// check whether at least one payment is available
			if (security.getPayment() != null && security.getPayment().size() > 0) {
				// Payments with a null or zero quantity are skipped and use no earnings row.
				for (Payment payment : security.getPayment()) {
					// Only add payments with a quantity not ZERO
					if (payment.getQuantity() != null && payment.getQuantity().doubleValue() != 0) {
						// create a new empty row if necessary
						if (container.getRowAt(index) == null) {
							// Rows are added only when index is past the existing rows.
							if (!container.addRow()) {
								throw new KlException("Could not add to Earnings table (WE0)");
							}
						}
						// attach the row to the destination row
						emptyRow.attach(container.getRowAt(index));
						// increase the row index of dest row
						index++;

						// set Ertragsdatum
						CalendarDate dt = new CalendarDate();
						dt.setTime(payment.getPaymentDate().toGregorianCalendar().getTime());
						emptyRow.setValue("child(WE0_DtZinstermin)", dt, true);
						// set Quantity
						emptyRow.setValue("child(WE0_NMenge)", Double.valueOf(payment.getQuantity().doubleValue()),
								true);
						// Ertrag pro Stueck setzen
						emptyRow.setValue("child(WE0_NErtragStueck)",
								Double.valueOf(payment.getPaymentValueCHF().doubleValue()), true);
						// set Currency factor
						// Currency Factor is always '1' (CHF)
						emptyRow.setValue(
								"child(WE0_NWaehrungKursKursliste)",
								Double.valueOf(1),
								true);
						// set withholding tax flag
						emptyRow.setValue("child(WE0_BIstVstPflichtig)", Boolean.valueOf(payment.isWithHoldingTax()), true);
						emptyRow.setValue("child(WE0_NErtragTypAuswahl)", Integer.valueOf(payment.isWithHoldingTax() ? 2 : 1), true);
						// set ErtragMitVst & OhneVst
						if (payment.isWithHoldingTax()) {
							// Only one of the two earnings fields is set per row, chosen by the
							// withholding tax flag.
							emptyRow.setValue("child(WE0_NErtragMitVst)",
									Double.valueOf(payment.getPaymentValueTotalCHF().doubleValue()), true);
						} else {
							emptyRow.setValue("child(WE0_NErtragOhneVst)",
									Double.valueOf(payment.getPaymentValueTotalCHF().doubleValue()), true);
						}
					}
				}
			}
		}

		// set Amount of Gain
		caWertDatenRow.setValue("child(WV0_NErtragMitVstKursliste)", Double.valueOf(withTaxSum), true);
		caWertDatenRow.setValue("child(WV0_NErtragOhneVstKursliste)", Double.valueOf(withoutTaxSum), true);
		caWertDatenRow.setValue("child(WV0_NErtragTotalKursliste)", Double.valueOf(totalSum), true);
		// Reached only when every response was calculated. An empty response list yields an empty
		// earnings table, sums of 0 and the flag 1.
		caWertDatenRow.setValue("child(WV0_BAusKursliste)", new Double(1.0), true);

		return true;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getRemarks(){
		return this.remarks;
	}

	/**
	 * Class used to hold data and logic for the IUP transaction calculation
	 */
	class IUPComputationBase {
		private Row wvRow = null;
		private Table tblVeraenderungen = null;
		private double endbestand = 0.0;
		private double nominalValue = 0.0;
		private int wertArt = -1;
		private CalendarDate stpflBis = null;
		private CalendarDate faelligDatum = null;
		private Vector<Row> purchases = null;
		private Vector<Row> dispositions = null;
		private ArrayList<Transaction> transactions = null;

		/**
		 * sets the required values from wvRow
		 * 
		 * @param wvRow
		 */
		public IUPComputationBase(Row wvRow) {
			this.wvRow = wvRow;
			this.tblVeraenderungen = (Table) wvRow.getField("WM0_TblVeraenderungen");
			this.endbestand = wvRow.getDouble("WV0_NMenge");
			this.nominalValue = wvRow.getDouble("WV0_NNominalWert");
			this.wertArt = (int)wvRow.getDouble("WV0_NWertart");
			// initialize stpflBis with Application State
			this.stpflBis = ApplicationState.getInstance().getTaxPeriod().getEndDate();
			this.faelligDatum = (CalendarDate) wvRow.getDate("WV0_DtFaelligkeit");
			this.purchases = new Vector<Row>();
			this.dispositions = new Vector<Row>();
			this.transactions = new ArrayList<Transaction>();
		}

		/**
		 * @return true if rueckzahlung/FaelligDatum is on or before stpflBis
		 */
		public boolean isRueckzahlungInSteuerperiode() {
			// rueckzahlung in steuerperiode?
			if (CalendarDate.isAfter(faelligDatum, stpflBis))
				return false;
			return true;
		}

		/**
		 * Check if pAmmount is a multiple of nominalValue
		 * 
		 * @param pAmmount
		 * @return true if valid
		 */
		public boolean isAMultipleOfNominalValue(double pAmmount) {
			// nothing sold, everything is ok
			if (pAmmount == 0) return true;
			// not yet defined
			if (nominalValue == 0) return true;
			// value of the specified ammount
			if (pAmmount % nominalValue == 0) return true;
			// not a multiple
			return false;
		}
		
		
		/**
		 * @return true if the wertArt is Nennwert
		 */
		public boolean isWertArtNennwert() {
			if (wertArt == 1)  return true;
			return false;
		}

		public boolean isPurchaseOrDispositionAvailable() {
			if (purchases.size() == 0 && dispositions.size() == 0) {
				return false;
			} else {
				return true;
			}
		}

		/**
		 * Adds the row to the purchases or dispositions corresponding to its type
		 * 
		 * @param row
		 */
		public void addPurchaseORDisposition(Row row) {
			// WM0_NArt is read as SecurityChange.classifyValue reads it: a reason from 100 up is a
			// purchase (Zugang) and one from 1 to 99 a disposition (Abgang). Any other kind is
			// ignored, as are deleted rows.
			if (row == null || row.isDeleted()) return;
			if (SecurityChange.VALUE_LARGE == SecurityChange.classifyValue(row.getDouble("WM0_NArt"))) {
				purchases.add(row);
			} else if (SecurityChange.VALUE_SMALL == SecurityChange.classifyValue(row.getDouble("WM0_NArt"))) {
				dispositions.add(row);
			}
		}

		/**
		 * @return the wvRow
		 */
		public Row getWvRow() {
			return wvRow;
		}

		/**
		 * @return the tblVeraenderungen
		 */
		public Table getTblVeraenderungen() {
			return tblVeraenderungen;
		}

		/**
		 * @return the endbestand
		 */
		public double getEndbestand() {
			return endbestand;
		}

		/**
		 * @param pEndbestand
		 *            the endbestand to set
		 */
		public void setEndbestand(double pEndbestand) {
			endbestand = pEndbestand;
		}

		/**
		 * @return the nominalValue
		 */
		public double getNominalValue() {
			return nominalValue;
		}

		/**
		 * @return the stpflBis
		 */
		public CalendarDate getStpflBis() {
			return stpflBis;
		}

		/**
		 * @return the faelligDatum
		 */
		public CalendarDate getFaelligDatum() {
			return faelligDatum;
		}

		/**
		 * @return the purchases
		 */
		public Vector<Row> getPurchases() {
			return purchases;
		}

		/**
		 * @return the dispositions
		 */
		public Vector<Row> getDispositions() {
			return dispositions;
		}

		/**
		 * @return the transactions
		 */
		public ArrayList<Transaction> getTransactions() {
			return transactions;
		}

	}

	/**
	 * Subclass holding a transaction: Single purchase, corresponding disposition and quantity of transaction
	 */
	class Transaction {
		private double quantity = 0.0;
		private CalendarDate purchaseDate = null;
		private CalendarDate dispositionDate = null;

		/**
		 * @return the quantity
		 */
		public double getQuantity() {
			return quantity;
		}

		/**
		 * Quantity of transaction
		 * 
		 * @param pQuantity
		 *            the quantity to set
		 */
		public void setQuantity(double pQuantity) {
			quantity = pQuantity;
		}

		/**
		 * @return the purchaseDate
		 */
		public CalendarDate getPurchaseDate() {
			return purchaseDate;
		}

		/**
		 * The checked factory exception becomes an IllegalArgumentException, which
		 * getCalcIUPRequest does not catch.
		 */
		public XMLGregorianCalendar getPurchaseDateXML() {
			try {
				return DatatypeFactory.newInstance().newXMLGregorianCalendar(purchaseDate);
			} catch (DatatypeConfigurationException e) {
				throw new IllegalArgumentException("Could not define PurchaseDate", e);
			}
		}

		/**
		 * @param pPurchaseDate
		 *            the purchaseDate to set
		 */
		public void setPurchaseDate(CalendarDate pPurchaseDate) {
			purchaseDate = pPurchaseDate;
		}

		/**
		 * @return the dispositionDate
		 */
		public CalendarDate getDispositionDate() {
			return dispositionDate;
		}

		public XMLGregorianCalendar getDispositionDateXML() {
			try {
				return DatatypeFactory.newInstance().newXMLGregorianCalendar(dispositionDate);
			} catch (DatatypeConfigurationException e) {
				throw new IllegalArgumentException("Could not define DispositionDate", e);
			}

		}

		/**
		 * @param pDispositionDate
		 *            the dispositionDate to set
		 */
		public void setDispositionDate(CalendarDate pDispositionDate) {
			dispositionDate = pDispositionDate;
		}

		/**
		 * @param pYear
		 * @return true if disposition year is same as pYear
		 */
		public boolean isInTaxPeriod(int pYear) {
			// Callers must check for a null disposition date first.
			if(dispositionDate == null) throw new IllegalArgumentException("DispositionDate not set.");

			if (pYear == new Integer(getDispositionDate().format("yyyy")).intValue()) {
				return true;
			}
			return false;
		}

	}

}
