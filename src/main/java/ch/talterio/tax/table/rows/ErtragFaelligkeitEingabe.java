/*
 * Row source for the income table WE0_TblErtraege whose date column is labelled with the
 * _Ertraege.Faelligkeit text in validation messages. The constructor binds the table, initDefaults
 * sets the column rules, and validateRow checks the date before handing the income type and
 * withholding-tax columns to IncomeRowBase.
 */
package ch.talterio.tax.table.rows;

import ch.talterio.context.ApplicationContext;
import ch.talterio.jastine.model.Element;
import ch.talterio.jfw.Messages;
import ch.talterio.securities.ui.HelpTopic.ValidationError;

/**
 * ErtragFaelligkeitEingabe
 *
 */
@SuppressWarnings("serial")
public class ErtragFaelligkeitEingabe extends IncomeRowBase
{
	
	/**
	 * Konstruktor
	 */
	public ErtragFaelligkeitEingabe()
	{
		super(new String[] {"WE0_DtZinstermin", "WE0_NMenge", "WE0_NZinssatz", "WE0_NWaehrungKurs", "WE0_NErtragTypAuswahl", "WE0_NErtragMitVst", "WE0_NErtragOhneVst"});

        // The table element is fetched by name from the application document, so that document
        // must exist when this row source is built.
        setTable((Element)ApplicationContext.getInstance().getDocument().getElement("WE0_TblErtraege"));

	}

    @Override
    protected void initDefaults()
    {
        setColumnRule("WE0_NMenge", new ColumnRule(false, false));

        setColumnRule("WE0_NErtragMitVst", new ColumnRule(false, true));
        setColumnRule("WE0_NErtragOhneVst", new ColumnRule(false, true));

        setColumnRule("WE0_NErtragTypAuswahl", new ColumnRule("WertschriftErtragAuswahl"));
        int minDate  = ApplicationContext.getInstance().getSettings().getPeriode().getMinDate();
		// The date rule is built from the minimum date of the current period in the application
		// settings.
		setColumnRule("WE0_DtZinstermin", new ColumnRule(minDate));
    }
	
	@Override
	public ValidationError validateRow(int rowIndex)	{ 

		// The date is checked first, so a row missing both the date and the income type reports
		// only the date.
		if (!isCellValid(rowIndex, "WE0_DtZinstermin")) {
			String zinstermin = Messages.getInstance().getText("_Ertraege.Faelligkeit");
			String message = Messages.getInstance().getMessage("_Validierung.ErtraegeZeileUnvollstaendig", new Object[] { zinstermin, new Integer(rowIndex + 1)});
			return new ValidationError(message, rowIndex,  getColumnIndex("WE0_DtZinstermin"));
		}
		return  super.validateRow(rowIndex);
	}
}
