/*
 * Row source for the change table WM0_TblVeraenderungen, using the choice list
 * WertschriftVeraenderungGrundDarlehen for the WM0_NArt column. initDefaults sets the type and
 * date rules. validateRow checks date, type and quantity in that order. isRowEditable locks every
 * row whose WM0_BAusPerueb cell equals 1.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.context.ApplicationContext;
import ch.talterio.jastine.model.Element;
import ch.talterio.jfw.Messages;
import ch.talterio.securities.ui.HelpTopic;
import ch.talterio.securities.ui.HelpTopic.ValidationError;
import ch.talterio.tax.table.TableRowSource;

/**
 * VeraenderungDarlehenEingabe
 *
 */
public class VeraenderungDarlehenEingabe  extends TableRowSource
{

	
	/**
	 * Konstruktor
	 */
	public VeraenderungDarlehenEingabe()
	{
		super(new String[] {"WM0_DtVeraenderung", "WM0_NMenge", "WM0_NArt"});
		
		// The table element is fetched by name from the application document, so that document
		// must exist when this row source is built.
		setTable((Element)ApplicationContext.getInstance().getDocument().getElement("WM0_TblVeraenderungen"));
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * @see ch.talterio.tax.table.TableRowSource#initDefaults()
	 */
	@Override
	protected void initDefaults()
	{
		setColumnRule("WM0_NArt", new ColumnRule("WertschriftVeraenderungGrundDarlehen"));
		
		int minDate  = ApplicationContext.getInstance().getSettings().getPeriode().getMinDate();
		setColumnRule("WM0_DtVeraenderung", new ColumnRule(minDate));
	}
	
	/*
	 * (non-Javadoc)
	 * @see ch.talterio.tax.table.TableRowSource#onRowChanged(int)
	 */
	@Override
	protected void onRowChanged(int rowIndex)
	{

	}
	
	/*
	 * (non-Javadoc)
	 * @see ch.talterio.tax.table.TableRowSource#validateRow(int)
	 */
	@Override
	public HelpTopic.ValidationError validateRow(int rowIndex)	{ 
		
		// All three checks use the same message with the 1-based row number, so rowIndex 0 is
		// reported as row 1. Only the returned column index differs.
		if (!isCellValid(rowIndex, "WM0_DtVeraenderung")) {
			
			String  message = Messages.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig", new Integer[] { new Integer(rowIndex + 1)});
			return  new ValidationError(message, rowIndex, getColumnIndex("WM0_DtVeraenderung"));
		}
		
		if (!isCellValid(rowIndex, "WM0_NArt")) {
			
			String message = Messages.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig", new Integer[] { new Integer(rowIndex + 1)});
			return  new ValidationError(message, rowIndex, getColumnIndex("WM0_NArt"));
		} 
		
		if (!isCellValid(rowIndex, "WM0_NMenge")) {
			
			String message = Messages.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig", new Integer[] { new Integer(rowIndex + 1)});
			return  new ValidationError(message, rowIndex, getColumnIndex("WM0_NMenge"));
		} 
		
		return null;
	}

	
	/*
	 * (non-Javadoc)
	 * @see ch.talterio.tax.table.TableRowSource#isRowEditable(int, int)
	 */
	@Override
	public boolean isRowEditable(int rowIndex, int columnIndex)
	{
		double  darlehenbestandausPeriode = ((Double)getCellValue(rowIndex, "WM0_BAusPerueb")).doubleValue();
		
		// A value of 1 makes every column of the row read-only; any other value defers to the base
		// class.
		if (darlehenbestandausPeriode == 1)
		{
			return false;
		}
		
		return super.isRowEditable(rowIndex, columnIndex);
	}

}
