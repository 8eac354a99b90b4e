/*
 * Row source for the change table WM0_TblVeraenderungen, using the choice list
 * WertschriftVeraenderungGrundAktie for the WM0_NArt column. initDefaults sets the type and date
 * rules. validateRow checks date, type and quantity in that order. isRowEditable locks every row
 * whose WM0_BAusPerueb cell equals 1.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.context.ApplicationContext;
import ch.talterio.jastine.model.Element;
import ch.talterio.jfw.Messages;
import ch.talterio.securities.ui.HelpTopic.ValidationError;
import ch.talterio.tax.table.TableRowSource;

/**
 * VeraenderungAktieEingabe
 *
 */
public class VeraenderungAktieEingabe  extends TableRowSource
{

	
	/**
	 * Konstruktor
	 * @param columnIdentifiers Columns der Tabelle
	 */
	public VeraenderungAktieEingabe(String[] columnIdentifiers)
	{
		// The one-argument constructor lets a caller pass its own column list; the table is still
		// bound to WM0_TblVeraenderungen, which must exist in the application document.
		super(columnIdentifiers);
		
		setTable((Element)ApplicationContext.getInstance().getDocument().getElement("WM0_TblVeraenderungen"));
	}
	
	
	/**
	 * Konstruktor
	 */
	public VeraenderungAktieEingabe()
	{
		this(new String[] {"WM0_DtVeraenderung", "WM0_NMenge", "WM0_NArt"});
	}
	
	/*
	 * (non-Javadoc)
	 * @see ch.talterio.tax.table.TableRowSource#initDefaults()
	 */
	@Override
	protected void initDefaults()
	{
		setColumnRule("WM0_NArt", new ColumnRule("WertschriftVeraenderungGrundAktie"));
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
	
	/**
	 * ValidateRow
	 * @param rowIndex Index
	 * @return Beschreibung Fehler
	 */
	@Override
	public ValidationError validateRow(int rowIndex)	{ 	
		// All three checks use the same message with the 1-based row number. Only the returned
		// column index differs, so the error points at the first invalid cell.
		if (!isCellValid(rowIndex, "WM0_DtVeraenderung")) {
			
			String message = Messages.getInstance().getMessage("_Validierung.VeraenderungenZeileUnvollstaendig", new Integer[] { new Integer(rowIndex + 1)});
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
		double  aktienbestandausPeriode = ((Double)getCellValue(rowIndex, "WM0_BAusPerueb")).doubleValue();
		
		// A value of 1 makes every column of the row read-only; any other value defers to the base
		// class.
		if (aktienbestandausPeriode == 1)
		{
			return false;
		}
		
		return super.isRowEditable(rowIndex, columnIndex);
	}
}
