package ch.talterio.tax.table.rows;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jfw.Resources;
import ch.talterio.tax.table.TableRowSource.ColumnRule;
import ch.talterio.securities.ui.HelpTopic.ValidationError;

/** Income rows by interest date ('WE0_' columns).
 */
public class InterestRows extends IncomeRowBase {

  /**
   * Same income table as IncomeRows, but dated by interest date and without ex-date, payable date
   * or WE0_BIstGA columns.
   */
  public InterestRows() {
    super(new String[] {
          "WE0_DtZinstermin",
          "WE0_NMenge",
          "WE0_NErtragStueck",
          "WE0_NWaehrungKurs",
          "WE0_NErtragTypAuswahl",
          "WE0_NErtragMitVst",
          "WE0_NErtragOhneVst"});
    this.setDataTable( (DataTable) ApplicationContext.getInstance().
            getDataStore().getItem("WE0_TblErtraege"));
  }

  protected void defineColumnRules() {

    // column "Menge" - no format 
    this.setColumnRule("WE0_NMenge", new ColumnRule(false, false));
      // column "Ertrag in CHF" - has to be Steuerwert
    this.setColumnRule("WE0_NErtragMitVst",
           new ColumnRule(false, true));

    // column "Ertrag in CHF" - has to be Steuerwert
    this.setColumnRule("WE0_NErtragOhneVst",
           new ColumnRule(false, true));

    // column "Kupon" -lookup manager
    this.setColumnRule("WE0_NErtragTypAuswahl",
           new ColumnRule("WertschriftErtragAuswahl"));

    // column "Zinstermin"
    int period = ApplicationContext.getInstance().
            getSettings().getTaxPeriod().getYear();
    // The interest date is the only column bound to the tax-period year.
    this.setColumnRule("WE0_DtZinstermin", new ColumnRule(period));

  }

/**
 * A missing interest date is reported first with the 1-based row number; otherwise the base
 * validation decides.
 */
public ValidationError validateRow(int i) {
    // Add validation for mandatory field 'Zinstermin'
    if (!this.hasValue(i, "WE0_DtZinstermin")) {
        String field = Resources.getInstance().getString("_Ertraege.Zinstermin");
        String msg = Resources.getInstance().getMessage("_Validierung.ErtraegeZeileUnvollstaendig", new Object[] {field,
              new Integer(i + 1)});
        ValidationError error = new ValidationError(msg, i,
                                                    this.getColumnIndex(
                "WE0_DtZinstermin"));
        return error;
    }

    // Add additional validation by the super class
    return super.validateRow(i);
}

}
