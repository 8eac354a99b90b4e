/*
 * Binds three WM0_ column keys to the data store's WM0_TblVeraenderungen table as a
 * TableRowSource. WM0_NArt gets a lookup rule and the date column gets the tax-period year.
 * Editability is not overridden, so TableRowSource alone decides which cells can be edited.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.core.ApplicationContext;
import ch.talterio.jastine.model.DataTable;
import ch.talterio.jfw.Resources;
import ch.talterio.tax.table.TableRowSource;
import ch.talterio.tax.table.TableRowSource.ColumnRule;
import ch.talterio.securities.ui.ValidationError;

/** Rows of the security changes table ('WM0_' columns).
 */
public class SecurityChangeRowsPlain extends
        TableRowSource
{
	public SecurityChangeRowsPlain()
	{
    super(new String[] {
                "WM0_DtVeraenderung",
                "WM0_NMenge",
                "WM0_NArt",
            });
    this.setDataTable((DataTable)
                        ApplicationContext.getInstance().getDataStore().getItem("WM0_TblVeraenderungen"));
	}

	protected void defineColumnRules()
	{
		// Category lookup manager
		this.setColumnRule("WM0_NArt",
					 new ColumnRule("WertschriftVeraenderungGrundObligation"));

		// 'Veraenderung' date.
		int taxperiod = ApplicationContext.getInstance().getSettings().getTaxPeriod().getYear();
		this.setColumnRule("WM0_DtVeraenderung",
					 new ColumnRule(taxperiod));
	}

	/**
	 * Left empty, so per-row updates never change the rules set in defineColumnRules.
	 */
	protected void updateColumnRules(int row)
	{
	}

	/**
	 * The mandatory fields are tested in the order WM0_DtVeraenderung, WM0_NArt, WM0_NMenge. The
	 * first one without a value is returned with its column index, and a complete row gives null.
	 */
	public ValidationError validateRow(int i)
	{
		String label;

		// The message is built before any check and shows i + 1, so row index 4 appears as row 5.
		label = Resources.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig",
										 new Integer[]
										 { new Integer(i + 1) });

		// Add validation for mandatory field Veraenderung-Date
		if (!this.hasValue(i, "WM0_DtVeraenderung"))
		{
			ValidationError error = new ValidationError(label, i,
																									getColumnIndex("WM0_DtVeraenderung"));
			return error;
		}

		// Add validation for mandatory field Veraenderung-Art
		if (!this.hasValue(i, "WM0_NArt"))
		{
			ValidationError error = new ValidationError(label, i,
																									getColumnIndex("WM0_NArt"));
			return error;
		}

		// Add validation for mandatory field 'Menge'
		if (!this.hasValue(i, "WM0_NMenge"))
		{
			ValidationError error = new ValidationError(label, i, getColumnIndex("WM0_NMenge"));
			return error;
		}
		return null;
	}
}
