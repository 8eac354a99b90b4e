/*
 * Imports the liabilities of a tax statement into a table chosen by configuration. The constructor
 * takes the first LiabilitiesMapping among the AppConfig entries, throws IllegalArgumentException
 * if there is none, looks up the table by name and caches the column names. importLiabilities
 * writes one row per liability account through fillRow, or a single row with the list totals when
 * there are no accounts; it saves once at the end and returns the row count. Amounts are stored
 * negated, so the source values must be zero or negative, and a positive one throws
 * IllegalArgumentException.
 */
package ch.talterio.taximport;

import ch.talterio.common.AppConfig;
import ch.talterio.common.AppContext;
import ch.talterio.common.ConfigEntry;
import ch.talterio.common.LiabilitiesMapping;
import ch.talterio.jastine.JastineApp;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.RowView;
import ch.ech.xmlns.ech_0196._1.LiabilityAccountPaymentType;
import ch.ech.xmlns.ech_0196._1.LiabilityAccountTaxValueType;
import ch.ech.xmlns.ech_0196._1.LiabilityAccountType;
import ch.ech.xmlns.ech_0196._1.ListOfLiabilitiesType;

import java.math.BigDecimal;
import java.util.Iterator;

import org.apache.log4j.Logger;

/****
 * Write the single object of type ListOfLiabilitiesType to a new Row in a user defined table.
 * 
 * A new Row is created foreach LiabilityAccount
 * 
 */
public class LiabilitiesImporter {

    static Logger LOG = Logger.getLogger("eStA.subtasks.LiabilitiesImporter");

    /**
     * These are bare column names from the mapping; each write wraps them as "child(name)".
     */
    private DataTable table;
    private String nameColumn;
    private String numberColumn;
    private String taxValueColumn;
    private String revenueColumn;
    private String flagColumn;
    private String statementNumberColumn;
    private String statementIdColumn;

	private String statementId;
	private int statementNumber;
	private String institutionName;
    private ListOfLiabilitiesType liabilities;

    public LiabilitiesImporter( ListOfLiabilitiesType liabilities,
                                String statementId, int statementNumber,
								String institutionName) throws IllegalArgumentException
    {

        
        AppConfig cfg = AppContext.getInstance().getConfig();
        Iterator<ConfigEntry> ceiterator = cfg.getEntries().iterator();
        boolean found = false;
        LiabilitiesMapping lim_mapping = null;
        // Stops at the first LiabilitiesMapping, so any later ones are ignored.
        while ((!found) && (ceiterator.hasNext()))
        {
            ConfigEntry tmp = (ConfigEntry)ceiterator.next();
            if (tmp instanceof LiabilitiesMapping)
            {
                found = true;
                lim_mapping = (LiabilitiesMapping)tmp;
            }
        }
        
        if (!found)
        {
            String msg = "No LiablitiesMapping defined in WV2App";
            LOG.error(msg);
            throw new IllegalArgumentException(msg);
        }
                
        // The table is found by the name given in the mapping among all tables of JastineApp.
        table = (DataTable)JastineApp.getInstance().getTables().lookup(lim_mapping.getTableName());
        nameColumn = lim_mapping.getNameColumn();
        numberColumn = lim_mapping.getNumberColumn();
        taxValueColumn = lim_mapping.getTaxValueColumn();
        revenueColumn = lim_mapping.getRevenueColumn();
        flagColumn = lim_mapping.getFlagColumn();
        statementNumberColumn = lim_mapping.getStatementNumberColumn();
        statementIdColumn = lim_mapping.getStatementIdColumn();
        
		this.liabilities = liabilities;
        this.statementId = statementId;
        this.statementNumber = statementNumber;
		this.institutionName = institutionName;
    }

    /**
     * Imports all liabilities of the liabilities object
     * @return number of imported rows
     */
    public int importLiabilities() throws IllegalArgumentException
    {
        LOG.trace("Liabilities Row filling start");
    	int num = 0;
        // A null or empty account list falls through to the single totals row.
        if (liabilities.getLiabilityAccount() != null
                && liabilities.getLiabilityAccount().size() > 0)
        {
            Iterator<LiabilityAccountType> laciterator = liabilities.getLiabilityAccount().iterator();
            while (laciterator.hasNext())
            {
                LiabilityAccountType tmp = laciterator.next();
                // addRow returns a row index, and the RowView is bound to the row at that index.
                int tmpyid = RowHelper.addRow(table);
                RowView entry = new RowView();
                entry.setRow(table.getRowAt(tmpyid));
                fillRow(tmp,entry);
                num++;
            }
        }
        else
        {
            // no single accounts: the totals are written to one row
            int tmpyid = RowHelper.addRow(table);
            RowView entry = new RowView();
            entry.setRow(table.getRowAt(tmpyid));
            entry.setValue("child(" + nameColumn + ")", institutionName, true);
            // The sign is checked before the value is written, so a total of -5000 is stored as
            // 5000, while +5000 throws.
            if (liabilities.getTotalTaxValue() != null && liabilities.getTotalTaxValue().signum() > 0)
            {
                String msg = "Could not import Liablities, TaxValue must not be positive (total): " +
                    liabilities.getTotalTaxValue();
                LOG.error(msg);
                throw new IllegalArgumentException("Could not import Liablities, TaxValue values must not be positive");
            }
            if (liabilities.getTotalTaxValue() != null)
                entry.setValue("child(" + taxValueColumn + ")", liabilities.getTotalTaxValue().negate(),true);// negate!
            
            // The revenue total follows the same sign rule as the tax value total.
            if (liabilities.getTotalGrossRevenueB() != null && liabilities.getTotalGrossRevenueB().signum() > 0)
            {
                String msg = "Could not import Liablities, Payment values must not be positive (total): " +
                    liabilities.getTotalGrossRevenueB();
                LOG.error(msg);
                throw new IllegalArgumentException("Could not import Liablities, Payment values must not be positive");
            }
            if (liabilities.getTotalGrossRevenueB() != null)
                entry.setValue("child(" + revenueColumn + ")", liabilities.getTotalGrossRevenueB().negate(),true);// negate!
            entry.setValue("child(" + flagColumn + ")", new Boolean(true),true);
            entry.setValue("child(" + statementIdColumn + ")", statementId,true);
            entry.setValue("child(" + statementNumberColumn + ")", Integer.valueOf(statementNumber),true);
            
            num++;
            
        }

        // All rows of this call are saved together here, and the returned count matches the rows
        // added.
        RowHelper.saveAll();
        LOG.debug("Liabilities imported (" + num + ")");
        return num;
    }
    
    /**
     * Fills one account row; every amount check happens while writing, so a positive payment
     * aborts partway through the row.
     */
    private void fillRow(LiabilityAccountType account, RowView entry) throws IllegalArgumentException
    {
        
        String tmp =  account.getBankAccountName();
        entry.setValue("child(" + nameColumn + ")", tmp,true);
        tmp = account.getBankAccountNumber();
        entry.setValue("child(" + numberColumn + ")", tmp,true);
        LiabilityAccountTaxValueType LATaxValue = account.getTaxValue();
        BigDecimal dec = null;
        // Negate
        if ((LATaxValue == null) || (!LATaxValue.getCurrency().equalsIgnoreCase("CHF")))
        {
            if (account.getTotalTaxValue() != null)
                dec = account.getTotalTaxValue().negate();
        }
        else if (LATaxValue.getValue() != null)
            dec = LATaxValue.getValue().negate();
        entry.setValue("child(" + taxValueColumn + ")", dec,true);
        
        // Starts at zero, so the revenue column gets 0 rather than null when no revenue is
        // present, unlike the tax value.
        dec = new BigDecimal(0);
        // Payments with a null GrossRevenueB are skipped, and the rest are negated and summed, so
        // -30 and -20 give 50.
        if ((account.getPayment() != null) && (account.getPayment().size() > 0))
        {
            Iterator<LiabilityAccountPaymentType> iterator = account.getPayment().iterator();
            while (iterator.hasNext())
            {
                LiabilityAccountPaymentType lapay = iterator.next();
                if (lapay.getGrossRevenueB() != null)
                {
                    if (lapay.getGrossRevenueB().signum() > 0)
                    {
                        String msg = "Could not import Liablities, Payment values must not be positive: " +
                            lapay.getGrossRevenueB();
                        LOG.error(msg);
                        throw new IllegalArgumentException("Could not import Liablities, Payment values must not be positive");
                    }
                    dec = dec.add(lapay.getGrossRevenueB().negate());// negation
                }
            }
        }
        else // totals
        {
            // Totals are used only when the payment list is null or empty.
            if (account.getTotalGrossRevenueB() != null)
            {
                if (account.getTotalGrossRevenueB().signum() > 0)
                {
                    String msg = "Could not import Liablities, Payment values must not be positive (total): " +
                        account.getTotalGrossRevenueB();
                    LOG.error(msg);
                    throw new IllegalArgumentException("Could not import Liablities, Payment values must not be positive");
                }
                dec = account.getTotalGrossRevenueB().negate();// negation
            }
        }
        entry.setValue("child(" + revenueColumn + ")", dec,true);
        
        // fix values
        entry.setValue("child(" + flagColumn + ")", new Boolean(true),true);
        entry.setValue("child(" + statementIdColumn + ")", statementId,true);
        entry.setValue("child(" + statementNumberColumn + ")", Integer.valueOf(statementNumber),true);   
            
        
    }
    
}
