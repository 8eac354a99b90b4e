package ch.talterio.tax.table.rows;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jfw.Resources;
import ch.talterio.kursliste.implement._1_6_0.db.Country;
import ch.talterio.tax.table.TableRowSource.ColumnRule;
import ch.talterio.securities.ui.ValidationError;

/**
 * Income rows with lump-sum tax credit and US withholding ('WE0_' columns).
 */
public class ForeignIncomeRows extends IncomeRowBase {

  public ForeignIncomeRows() {
    super(new String[] {"WE0_DtEx", "WE0_DtZahlbar",
          "WE0_NMenge",
          "WE0_BIstGA",
          "WE0_NErtragStueck",
          "WE0_NWaehrungKurs",
	  "WE0_NErtragTotal",
          "WE0_NPauschSteueranrechnungProzent",
          "WE0_NPauschSteueranrechnungWaehrung",
          "WE0_NRueckbehaltUSA"});
    this.loadTable();
  }

  private void loadTable() {
    this.setDataTable( (DataTable) ApplicationContext.getInstance().getDataStore().getItem(
        "WE0_TblErtraege"));
  }

  public boolean isCellEditable(int row, int column) {

    // A read-only application locks every cell before any other rule applies.
    if (ApplicationContext.getInstance().isReadOnly()) {
      return false;
    }

    //
    // nicht editierbar bei Erträgen mit GA in Werkzeug 2
    //
    if (ApplicationContext.getInstance().getToolType() == 2) {
      if ("WE0_BIstGA".equals(this.getColumnKey(column))) {
		return false;
      }
      // In tool type 2, WE0_NRueckbehaltUSA stays open only when WV0_NStaat is empty or equals
      // the USA, as in updateColumnRules.
      Double vlCountry = ApplicationContext.getInstance().getDataStore().getItem("WV0_NStaat").getDoubleValue();
      if (vlCountry!= null && vlCountry.doubleValue() != Country.COUNTRY_USA_ID) {
        if ("WE0_NRueckbehaltUSA".equals(this.getColumnKey(column))) {
          return false;
        }
      }
    }

    // German and Austrian rules for 'Rückbehalt', 'Pauschalsteueranteil' and 'ISTGA'
    String possAr = (String) this.getValue(row, "WE0_CKlSign");
    // A '(V)' sign or editable withholding opens WE0_BIstGA. While it is exactly 0, this also
    // opens the currency lump-sum credit and US withholding; a null WE0_BIstGA unlocks neither. In
    // tool type 2, WE0_BIstGA stays locked because that check came first.
    if ((possAr != null && possAr.equals("(V)")) ||
        ApplicationContext.getInstance().getSettings().isWithholdingEditable()) {
      // istGa is ALWAYS editable
      if ("WE0_BIstGA".equals(this.getColumnKey(column))) {
        return true;
      }
      // Rückbehalt & pauschal steueranteil are editable if ISTGA == 0
      Double valBIstGa = (Double) this.getValue(row, "WE0_BIstGA");
      if (valBIstGa!=null && valBIstGa.intValue()==0)  {
    	if ("WE0_NPauschSteueranrechnungWaehrung".equals(this.getColumnKey(column))) {
          return true;
    	}
        if ("WE0_NRueckbehaltUSA".equals(this.getColumnKey(column))) {
	      return true;
        }
      }
    }

    // All other mode is normal case
    return super.isCellEditable(row, column);
  }

  protected void defineColumnRules() {

    // column "Menge" - no format
    this.setColumnRule("WE0_NMenge",
           new ColumnRule(false, false));

    // column "Total (Bruttoertrag) in CHF" - has to be Steuerwert
    this.setColumnRule("WE0_NErtragTotal",
           new ColumnRule(false, true));

    // column "Pauschalsteueranteil in Prozent" - has to be a '%' Format
    this.setColumnRule("WE0_NPauschSteueranrechnungProzent",
           new ColumnRule(true, false));

    // column "Pauschalsteueranteil in Währung" - has to be Steuerwert
    this.setColumnRule("WE0_NPauschSteueranrechnungWaehrung",
           new ColumnRule(false, true));

    // column "Rückbehalt auf US-Dividenden" - has to be Steuerwert
    this.setColumnRule("WE0_NRueckbehaltUSA",
           new ColumnRule(false, true));

    // column "Ex-Datum"
    int period = ApplicationContext.getInstance().
        getSettings().getTaxPeriod().getYear();
    this.setColumnRule("WE0_DtEx", new ColumnRule(period));

    // column "Zahlbar"
    this.setColumnRule("WE0_DtZahlbar", new ColumnRule(period));

  }

/**
 * With validation disabled every row passes. Unlike IncomeRows, no base validation follows the
 * payable-date check.
 */
public ValidationError validateRow(int i) {
    if (ApplicationContext.getInstance().isValidationDisabled()) {
        return null;
    }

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

    return null;
}

  /**
   * Called per row. A GA or tax-event flag above 0 resets both withholding columns to the (false,
   * true) rule and returns before the country check. Otherwise the currency lump-sum credit gets
   * (true, true). US withholding gets it only for a source country equal to the USA with
   * WV0_BDepotSchweiz above 0.
   */
  protected void updateColumnRules(int i) {
    // source country of the security
    final Double vSourceCountry = (Double)
        ApplicationContext.getInstance().
        getEvaluator().evaluate("child(" + ("WV0_NStaat") + ")");

    // Country and depot values come from the evaluator, not from row i, so they are the same for
    // every row.
    final Double  isSchweizDepot = (Double)
            ApplicationContext.getInstance().
            getEvaluator().evaluate("child(" + ("WV0_BDepotSchweiz") + ")");

    final Double istGA = (Double) this.getValue(i, "WE0_BIstGA");
    final Double istTaxEvent = (Double) this.getValue(i, "WE0_BIstTaxEvent");
    //
    // keine pauschalsteureanrechnung und USA Rückbehalt
    // wenn istGA > 0  oder Tax Event checkt ist !
    //
    if ((istGA!=null && istGA.intValue() > 0) ||
    	(istTaxEvent!=null && istTaxEvent.intValue() > 0)){
	    this.setColumnRule("WE0_NRueckbehaltUSA", new ColumnRule(false, true));
	    this.setColumnRule("WE0_NPauschSteueranrechnungWaehrung", new ColumnRule(false, true));
			return;
    }
		this.setColumnRule("WE0_NPauschSteueranrechnungWaehrung", new ColumnRule(true, true));

		//
		// Wenn aus den USA &&  Depot in der Schweiz
		// dann einen ColumnRule dazugeben, damit 'Rückbehalt auf US Dividenden-Ertrag'
		// editierbar wird.
		//
		if (vSourceCountry != null && vSourceCountry.intValue() == Country.COUNTRY_USA_ID &&
		  		isSchweizDepot != null && isSchweizDepot.intValue() > 0) {
			this.setColumnRule("WE0_NRueckbehaltUSA", new ColumnRule(true, true));
		}
		else {
			this.setColumnRule("WE0_NRueckbehaltUSA", new ColumnRule(false, true));
		}

	}

}
