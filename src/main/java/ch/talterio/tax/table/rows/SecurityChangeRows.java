/*
 * Binds three WM0_ column keys to the data store's WM0_TblVeraenderungen table. WM0_NArt gets a
 * lookup rule and the date column gets the tax-period year. validateRow reports the first missing
 * mandatory field. isCellEditable locks every cell of a row whose WM0_BAusPerueb is 1.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jfw.Resources;
import ch.talterio.tax.table.TableRowSource;
import ch.talterio.tax.table.TableRowSource.ColumnRule;
import ch.talterio.securities.ui.ValidationError;

/**
 * Rows of the security changes table ('WM0_' columns); rows taken over
 * from a previous period are not editable.
 */
public class SecurityChangeRows extends TableRowSource {

  public SecurityChangeRows() {

    super(new String[] {"WM0_DtVeraenderung", "WM0_NMenge",
          "WM0_NArt",});
    this.setDataTable( (DataTable) ApplicationContext.getInstance().getDataStore().getItem(
        "WM0_TblVeraenderungen"));
  }

  protected void defineColumnRules() {
    // Category lookup manager
    this.setColumnRule("WM0_NArt", new ColumnRule("WertschriftVeraenderungGrundObligation"));

    // 'Veraenderung' date.
    int taxperiod = ApplicationContext.getInstance().getSettings().getTaxPeriod().getYear();
    this.setColumnRule("WM0_DtVeraenderung", new ColumnRule(taxperiod));
  }

  /**
   * Empty, so the rules from defineColumnRules apply unchanged to every row.
   */
  protected void updateColumnRules(int row) {
  }

  /**
   * WM0_DtVeraenderung, WM0_NArt and WM0_NMenge are checked in that order, and only the first gap
   * is reported. All three share one message that carries the 1-based row number.
   */
  public ValidationError validateRow(int i) {
    String label;

    label = Resources.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig",
                     new Integer[] {new Integer(i + 1)});

    // Add validation for mandatory field Veraenderung-Date
    if (!this.hasValue(i, "WM0_DtVeraenderung")) {
      ValidationError error = new ValidationError(label, i,
          getColumnIndex("WM0_DtVeraenderung"));
      return error;
    }

    // Add validation for mandatory field Veraenderung-Art
    if (!this.hasValue(i, "WM0_NArt")) {
      ValidationError error = new ValidationError(label, i, getColumnIndex("WM0_NArt"));
      return error;
    }

    // Add validation for mandatory field 'Menge'
    if (!this.hasValue(i, "WM0_NMenge")) {
      ValidationError error = new ValidationError(label, i,
          getColumnIndex("WM0_NMenge"));
      return error;
    }

    return null;
  }

public boolean isCellEditable(int row, int col) {
    // Reads WM0_BAusPerueb as a Double for the row. A value of exactly 1.0 makes every column of
    // that row read-only. Any other value leaves the decision to TableRowSource.
    if (((Double) this.getValue(row, "WM0_BAusPerueb")).doubleValue() ==
        1.0) {
      return false;
    }

    return super.isCellEditable(row, col);

  }
}
