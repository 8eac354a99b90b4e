/*
 * Copies one bank account from a tax statement into one new row of the table that AppContext
 * supplies, then saves it. The constructor captures the account, the statement id and number and a
 * display name. importBankAccount adds a row and has fillRow write every column through a RowView.
 * fillRow resolves the country and the currency through the Kursliste of the context, takes the
 * tax value either from the detailed tax value or from the account total, and copies or sums the
 * revenues depending on how many payments there are. It also changes the shared import mode of the
 * context.
 */
package ch.talterio.taximport;

import ch.talterio.common.AppContext;
import ch.talterio.common.DateRangeUtil;
import ch.talterio.estat.StatementTypes;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.RowView;
import ch.talterio.jfw.tools.StringTools;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.kursliste.implement._1_6_0.ews.AbstractEntityBuilder;
import ch.ech.xmlns.ech_0196._1.BankAccountPaymentType;
import ch.ech.xmlns.ech_0196._1.BankAccountTaxValueType;
import ch.ech.xmlns.ech_0196._1.BankAccountType;

import java.math.BigDecimal;
import java.util.List;

import org.apache.log4j.Logger;

/*****
 * Write the single object of type BankAccountType to a new Row in the WV0 table.
 * 
 */
public class BankAccountImporter extends AbstractEntityBuilder {

	static Logger LOG = Logger.getLogger("eStA.subtasks.BankAccountImporter");

	private BankAccountType account;
	private String statementId;
	private int statementNumber;
	private AppContext appContext;
	private String bankAccountName;
	

	/**
	 * When true, fillRow sets import mode 6 instead of 4, and getTable(true) picks the table.
	 */
	boolean manual = false;

	/**
	 * The AppContext singleton is fetched once here, and both methods use it afterwards.
	 */
	public BankAccountImporter( BankAccountType bat, String statementId, int statementNumber, String bankAccountName)
	{
		this.statementId = statementId;
		this.statementNumber = statementNumber;
		account = bat;
		appContext = AppContext.getInstance();
		this.bankAccountName = bankAccountName;
	}

    public void importBankAccount() throws KlNotAvailableException
                                          
    {
        // The row must exist before a view can wrap it, and saveAll runs only after fillRow has
        // written all columns.
        DataTable tab = appContext.getTable(manual); 
		fillRow(RowHelper.createRowView(RowHelper.addRow(tab), tab));
		RowHelper.saveAll();
		LOG.debug("BankAccount Row saved");
    }

	private void fillRow(RowView table) throws KlNotAvailableException
	{
		LOG.trace("Fill BankAccount Row start");
		BankAccountTaxValueType taxValue = account.getTaxValue();

		table.setValue("child(WV0_BESteuerAuszug)", new Boolean(true), true);
		table.setValue("child(WV0_CESteuerAuszugId)", statementId, true);
		table.setValue("child(WV0_NESteuerAuszugNr)", statementNumber, true);
		table.setValue("child(WV0_CName)", bankAccountName, true);// Name_Konto
		// Sets the import mode on the shared context: 6 when manual, otherwise 4.
		appContext.setImportMode(manual?6:4);

        // Without an IBAN the account number column is left unset; with one, "CH12 3456.7" is
        // stored as "CH1234567".
        if (account.getIban() != null)
            table.setValue("child(WV0_CKontoNr)",
                    StringTools.removeChar(StringTools.removeChar(account.getIban(), " ".toCharArray()[0]), ".".toCharArray()[0]), true); // strip spaces and dots
		// The country is resolved by its ISO code in the Kursliste, and its id is stored, not the
		// code itself.
		table.setValue("child(WV0_NStaat)", appContext.getKursliste().getCountryByIsoCode(null, account.getBankAccountCountry()).getId(), true);

		BigDecimal saledamount = null; // set explizit to null because RowView doesn't do it
		BigDecimal steuerwertFW = null;
		BigDecimal exchangerateKl = null;

		java.util.Date refdate = null;
		
		// The account currency is used unless the tax value names a balance currency that differs
		// from it and is not CHF, for example account "CHF" and balance "EUR" give "EUR", while
		// account "USD" and balance "CHF" stay "USD"; with an empty account currency, any non-CHF
		// balance currency wins.
		String currencyCfg = null;
		if (StringTools.hasText(account.getBankAccountCurrency()))
		    currencyCfg = account.getBankAccountCurrency();				
		if ((taxValue != null) 
			&& (StringTools.hasText(taxValue.getBalanceCurrency())) 
			&& (!taxValue.getBalanceCurrency().equalsIgnoreCase(currencyCfg)) 
			&& (!taxValue.getBalanceCurrency().equalsIgnoreCase("CHF")))
			currencyCfg = taxValue.getBalanceCurrency();
			
		CurrencyNote_View cufromcfgdb = null;
		BigDecimal steuerwert = null;
		
		// A detailed tax value with a value supplies the foreign balance, the rate and the
		// reference date; otherwise only the account total is taken, and those three stay null and
		// are written as null below, which clears the columns.
		if ((taxValue != null) && (taxValue.getValue() != null))
		{
			steuerwert = taxValue.getValue();
			steuerwertFW = taxValue.getBalance();
			exchangerateKl = taxValue.getExchangeRate();
			refdate = toDate(taxValue.getReferenceDate());
			cufromcfgdb = appContext.getKursliste().getCurrencyNoteByIsoCode(currencyCfg);
		}	
		else{
			// BalanceCurrency not relevant here
			steuerwert = account.getTotalTaxValue();
			cufromcfgdb = appContext.getKursliste().getCurrencyNoteByIsoCode(currencyCfg);
		}
		
		table.setValue("child(WV0_NSteuerwertFremdwaehrung)", steuerwertFW, true);
		table.setValue("child(WV0_NSteuerwertTotal)", steuerwert, true);
		table.setValue("child(WV0_NWaehrungKursKursliste)", exchangerateKl, true);
	
		// The currency column is written only when the ISO code matched a currency note.
		if (cufromcfgdb != null)
			table.setValue("child(WV0_NWaehrung)", cufromcfgdb.getId(), true);
			
		table.setValue("child(WV0_DtWaehrungKursDatum)", refdate, true);

        // Opening and closing dates outside the DateRangeUtil range are dropped without any
        // message.
        if (account.getOpeningDate() != null && DateRangeUtil.isInRange(toDate(account.getOpeningDate())))// only dates within range
		    table.setValue("child(WV0_DtEmission)", toDate(account.getOpeningDate()), true);
        if (account.getClosingDate() != null && DateRangeUtil.isInRange(toDate(account.getClosingDate())))// only dates within range
		    table.setValue("child(WV0_DtFaelligkeit)", toDate(account.getClosingDate()), true);

		boolean exchangerateSet = false;

        // GrossRevenueB goes to the "Ohne" column and GrossRevenueA to the "Mit" column. No
        // payments use the account totals, one payment is copied together with its exchange rate,
        // and several are summed, e.g. (A=10, B=0) and (A=5, B=2) give Mit 15 and Ohne 2.
        List<BankAccountPaymentType> zinszahlungen = account.getPayment();
		if (zinszahlungen.isEmpty()) 
        {
            table.setValue("child(WV0_NErtragOhneVstKursliste)", account.getTotalGrossRevenueB(), true); // entweder ohne
            table.setValue("child(WV0_NErtragMitVstKursliste)", account.getTotalGrossRevenueA(), true); // oder mit
        }
		else if (zinszahlungen.size() == 1) 
		{
			BankAccountPaymentType betrag = (BankAccountPaymentType) zinszahlungen.get(0);

            table.setValue("child(WV0_NErtragOhneVstKursliste)", betrag.getGrossRevenueB(), true); // entweder ohne
            table.setValue("child(WV0_NErtragMitVstKursliste)", betrag.getGrossRevenueA(), true); // oder mit
			table.setValue("child(WV0_NWaehrungKursErtragKursliste)", betrag.getExchangeRate(), true); 
				
			// A zero rate counts as missing, so the fallback below can still replace it.
			if (betrag.getExchangeRate() != null && betrag.getExchangeRate().signum() !=0)
			{
				exchangerateSet = true;
			}
		}
		else // mehrere zinszahlungen
		{
            BigDecimal summe = new BigDecimal(0);
            BigDecimal summedi = new BigDecimal(0);
			for (BankAccountPaymentType betrag : zinszahlungen)
			{
				summe = summe.add(betrag.getGrossRevenueA());
				summedi = summedi.add(betrag.getGrossRevenueB());
			}
            table.setValue("child(WV0_NErtragOhneVstKursliste)", summedi, true); // entweder ohne
            table.setValue("child(WV0_NErtragMitVstKursliste)", summe, true); // oder mit
		}
        
        // Covers the no-payment and multi-payment cases, and a single payment without a usable
        // rate.
        if (!exchangerateSet && exchangerateKl != null)
        {
			table.setValue("child(WV0_NWaehrungKursErtragKursliste)", exchangerateKl, true);// fall back to the exchange rate of the tax value
        } 

		table.setValue("child(WV0_NWertschriftArt)", new Integer(16), true); // 16 Konto
		table.setValue("child(WV0_NKontoArt)", new Integer(7), true);

		table.setValue("child(WV0_NWertart)", new Integer(1), true);
		table.setValue("child(WV0_NVermoegenArt)", new Double(appContext.getConfig().getAssetKind()), true);
		table.setValue("child(WV0_BAusDialog)", new Boolean(true), true);
		table.setValue("child(WV0_BAusDialogManuell)", new Boolean(true), true);
		// The code is derived from the statement number and written with putValue, not setValue.
		table.putValue("child(WV0_CAusEStA)",   StatementTypes.ESTA.getCode(statementNumber));

		LOG.trace("Fill BankAccount Row end");	
	}

}
