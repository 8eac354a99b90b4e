/*
 * Shared base for income-table row sources. It validates the income type and the two
 * withholding-tax amount columns. On each row change it rewrites the column rules of those two
 * amount columns, depending on which one holds a value. Subclasses supply the column list and the
 * table, and call super.validateRow after their own checks.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.jfw.Messages;
import ch.talterio.securities.ui.HelpTopic.ValidationError;
import ch.talterio.wertschrift.RowUtil;
import ch.talterio.tax.table.TableRowSource;

/**
 * IncomeRowBase
 *
 */
public abstract class IncomeRowBase extends TableRowSource
{
  /**
	 * Konstruktor
	 * @param columnIdentifiers Columns der Tabelle
	 */
	public IncomeRowBase(String[] columnIdentifiers)
    {
        super(columnIdentifiers);
    }
	
    /**
	 * ValidateRow
	 * @param rowIndex Index
	 * @return Beschreibung Fehler
	 */
    @Override
    public ValidationError validateRow(int rowIndex)
	{
		// Checks run in the order type, amount with tax, amount without tax. The first invalid
		// cell is returned, and null means the row passed.
		if (!isCellValid(rowIndex, "WE0_NErtragTypAuswahl"))
		{
			String message = Messages.getInstance().getString("_Validierung.VstMitOhne");
			return new ValidationError(message, rowIndex, getColumnIndex("WE0_NErtragTypAuswahl"));
		}

		if (!isCellValid(rowIndex, "WE0_NErtragMitVst"))
		{
			String message = Messages.getInstance().getString("_Validierung.VstMitOderOhne");
			return new ValidationError(message, rowIndex, getColumnIndex("WE0_NErtragMitVst"));
		}

		if (!isCellValid(rowIndex, "WE0_NErtragOhneVst"))
		{
			String message = Messages.getInstance().getString("_Validierung.VstMitOderOhne");
			return new ValidationError(message, rowIndex, getColumnIndex("WE0_NErtragOhneVst"));
		}

		return null;
	}
    
    /*
     * (non-Javadoc)
     * @see ch.talterio.tax.table.TableRowSource#onRowChanged(int)
     */
      @Override
      protected void onRowChanged(int row)
    {
		  Object mitVst = getCellValue(row, "WE0_NErtragMitVst");
		  Object ohneVst = getCellValue(row, "WE0_NErtragOhneVst");
		  
		// When both cells hold values, the WE0_NErtragMitVst branch wins. The filled column gets a
		// rule whose first flag is true, the other column gets false; with neither filled, both
		// get true. These rules replace the ones subclasses set in initDefaults.
		if (mitVst != null)
        {
            setColumnRule("WE0_NErtragOhneVst", new ColumnRule(false, true));
            setColumnRule("WE0_NErtragMitVst", new ColumnRule(true, true));
        }
        else
        if (ohneVst != null)
        {
            setColumnRule("WE0_NErtragMitVst", new ColumnRule(false, true));
            setColumnRule("WE0_NErtragOhneVst", new ColumnRule(true, true));
        }
        else
        {
            setColumnRule("WE0_NErtragMitVst", new ColumnRule(true, true));
            setColumnRule("WE0_NErtragOhneVst", new ColumnRule(true, true));
        }
    }

    /*
     * (non-Javadoc)
     * @see ch.talterio.tax.table.TableRowSource#isRowBlank(int)
     */
    @Override
    public boolean isRowBlank(int rowIndex)
    {
        return RowUtil.isEmpty(getTable().getRowAt(rowIndex));
    }
}
