/*
 * Maps nine WE0_ column keys onto the data store's WE0_TblErtraege table, on top of IncomeRowBase.
 * Column rules set the formats, the WertschriftErtragAuswahl lookup and the tax-period year for
 * both date columns. Editing adds tool-type rules for WE0_BIstGA, and validation requires
 * WE0_DtZahlbar before the base checks run.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jfw.Resources;
import ch.talterio.tax.table.TableRowSource.ColumnRule;
import ch.talterio.securities.ui.HelpTopic.ValidationError;

public class IncomeRows extends IncomeRowBase {
public IncomeRows() {
    super(new String[] {"WE0_DtEx", "WE0_DtZahlbar",
                "WE0_NMenge",
                "WE0_BIstGA",
                "WE0_NErtragStueck",
                "WE0_NWaehrungKurs",
                "WE0_NErtragTypAuswahl",
                "WE0_NErtragMitVst",
                "WE0_NErtragOhneVst",
            });
    this.setDataTable( (DataTable) ApplicationContext.getInstance().getDataStore().getItem("WE0_TblErtraege"));
}

    protected void defineColumnRules() {
// column "Menge" - no format
        this.setColumnRule("WE0_NMenge",
               new ColumnRule(false, false));

// column "Ertrag in CHF" - has to be Steuerwert
        this.setColumnRule("WE0_NErtragMitVst",
               new ColumnRule(false, true));

// column "Ertrag in CHF" - has to be Steuerwert
        this.setColumnRule("WE0_NErtragOhneVst",
               new ColumnRule(false, true));

// column "Kupon" -lookup manager
         this.setColumnRule("WE0_NErtragTypAuswahl",
           new ColumnRule("WertschriftErtragAuswahl"));

// column "Ex-Datum"
        int period = ApplicationContext.getInstance().
                getSettings().getTaxPeriod().getYear();
        // Both date columns are tied to the current tax period's year, read once when the rules
        // are defined.
        this.setColumnRule("WE0_DtEx",
               new ColumnRule(period));

        this.setColumnRule("WE0_DtZahlbar",
               new ColumnRule(period));
    }

/**
 * Checks run in this order. In tool type 2, WE0_BIstGA is never editable. With restricted editing
 * in tool types 1, 3 or 4, WE0_BIstGA is always editable. Every other case, including other
 * columns under restricted editing, is decided by IncomeRowBase.
 */
public boolean isCellEditable(int row, int column) {
    //
    // nicht editierbar bei Erträgen mit GA in Werkzeug 2
    //
    if ("WE0_BIstGA".equals(this.getColumnKey(column))
        && (ApplicationContext.getInstance().getToolType() == 2) )
    {
        return false;
    }

    // user may just edit field ISTGA
    if(ApplicationContext.getInstance().getSettings().isEditRestricted())
    {
        switch (ApplicationContext.getInstance().getToolType()) {
        case 1:
        case 3:
        case 4:
            if ("WE0_BIstGA".equals(this.getColumnKey(column)))
                return true;
            break;
        default:
            break;
        }
    }

    // Alle anderen Tools
    return super.isCellEditable(row, column);
}

/**
 * WE0_DtZahlbar is checked first and reported with a 1-based row number, so index 0 shows as row
 * 1. Only a row that has this value goes on to IncomeRowBase's checks.
 */
public ValidationError validateRow(int i) {

    // Add validation for mandatory field 'Zahlbar'
    if (!this.hasValue(i, "WE0_DtZahlbar")) {
        String field = Resources.getInstance().getString("_Ertraege.Zahlbar4Msg");
        String msg = Resources.getInstance().getMessage("_Validierung.ErtraegeZeileUnvollstaendig", new Object[] {field,
              new Integer(i + 1)});
        ValidationError error = new ValidationError(msg, i,
                                                    this.getColumnIndex(
                "WE0_DtZahlbar"));
        return error;
    }

    return super.validateRow(i);
}

}
