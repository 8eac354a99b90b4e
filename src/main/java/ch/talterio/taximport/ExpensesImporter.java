/*
 * Writes the total expenses of a tax statement as one row in the table from
 * AppContext.getTable(false) and saves it. The row is named with a localized text followed by the
 * institution name, uses CHF, carries a tax value of zero and has the same statement markers as
 * the other imported rows.
 */
package ch.talterio.taximport;

import ch.talterio.common.AppContext;
import ch.talterio.estat.StatementTypes;
import ch.talterio.jastine.data.DataTable;
import ch.talterio.jastine.data.RowView;
import ch.talterio.jfw.TextResources;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.ech.xmlns.ech_0196._1.TaxStatement;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

/****
 * Write the Total Expenses to a new Row in the WV0 Table.
 *
 */
public class ExpensesImporter {

    static Logger LOG = Logger.getLogger("eStA.subtasks.ExpensesImporter");

    private TaxStatement statement;
	private String statementId;
	private int statementNumber;

    public ExpensesImporter( TaxStatement st, String stid, int statementNumber) {
        statement = st;
        statementId = stid;
		this.statementNumber = statementNumber;
    }

    /**
     * The statement must carry a list of expenses and an institution, because the chained getters
     * are dereferenced without a check.
     */
    public void importExpenses() throws IllegalArgumentException
    {
    	LOG.trace("Expenses Importer Start");
        BigDecimal totalExpenses = statement.getListOfExpenses().getTotalExpenses();
        
        DataTable tab = AppContext.getInstance().getTable(false);
        RowView table = RowHelper.createRowView(RowHelper.addRow(tab), tab);
        
        // Mode 4 matches the non-manual bank account import.
        AppContext.getInstance().setImportMode(4);
        table.setValue("child(WV0_NAufwendungen)", 
					totalExpenses, true);                       
        // The name becomes the resource text, a space, then the institution name.
        String kFmt = TextResources.getInstance().getText(
        	"_Wertschrift.Aufwendungen"
        );         
        table.setValue("child(WV0_CName)", 
					kFmt + " " + statement.getInstitution().getName(), true);
		// Fixed at zero, so the row adds only expenses and no tax value.
		table.setValue("child(WV0_NSteuerwertTotal)", 
					new Integer(0), true);
		table.setValue("child(WV0_NWertschriftArt)", 
					new Integer(15), true); // AUFWENDUNGEN
		table.setValue("child(WV0_BESteuerAuszug)", 
					new Boolean(true), true);
		table.setValue("child(WV0_CESteuerAuszugId)", 
					statementId, true);							
		table.setValue("child(WV0_NESteuerAuszugNr)",
                    statementNumber, true);
		table.setValue("child(WV0_NWertart)",  
                    new Integer(1), true);
		table.setValue("child(WV0_NWaehrung)", 
					new Integer(CurrencyNote_View.CURRENCY_SWITZERLAND_ID), true); // CHF
        table.setValue("child(WV0_NVermoegenArt)",  
                    new Double(AppContext.getInstance().getConfig().getAssetKind()), true);
        table.setValue("child(WV0_BAusDialog)",  
                    new Boolean(true), true);
        table.setValue("child(WV0_BAusDialogManuell)",  
                    new Boolean(true), true);		
		table.putValue("child(WV0_CAusEStA)", 
					StatementTypes.ESTA.getCode(statementNumber));
        // Saved once, after every column has been set.
        RowHelper.saveAll();

        LOG.debug("Expenses saved");	

    }
    
}
