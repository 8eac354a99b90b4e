/*
 * A computed date column keyed WV0_DtWaehrungKursDatum. It reads the row elements WV0_NWaehrung
 * and WV0_DtFaelligkeit, plus the year and today's date from the AppContext settings. It registers
 * itself as listener on the two row elements it reads.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jfw.types.dates.CalendarDate;

public class CurrencyRateDate extends ch.talterio.jastine.elements.DateElement implements ch.talterio.jastine.elements.ColumnElement
{
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public CurrencyRateDate()
    {
        super();
        setKey("WV0_DtWaehrungKursDatum");
        setFlags(5);
    }
    
    // ==============================================================
    // === own accessors
    // ==============================================================
    public CalendarDate getDateValue()
    {
        // Without a defined WV0_NWaehrung the result is null, whatever the dates are.
        CalendarDate dtNull = null;
        if (!getElement("WV0_NWaehrung").isDefined())
            return dtNull;
        
        // im kalend.jahr
        CalendarDate dtLet31Dec = new CalendarDate(ch.talterio.core.AppContext.getInstance().getSettings().getYear(), 11, 31);
        
        CalendarDate dtToday = ch.talterio.core.AppContext.getInstance().getSettings().getToday();
        
        // A maturity date is used only if it lies before both today and the year-end bound.
        // Example: a maturity after the bound but before today fails the first test. Today is then
        // after the bound, so the bound itself is returned instead.
        CalendarDate dtFaell = getDate("WV0_DtFaelligkeit");
        
        CalendarDate ret = null;
        
        // gehe nun alle max.moegl.varianten durch ...
        if (dtFaell != null && CalendarDate.isBefore(dtFaell, dtToday)
            && CalendarDate.isBefore(dtFaell, dtLet31Dec))
            ret = dtFaell;
        
        // Without a maturity date before today and 31.12, the result is today if it is before
        // dtLet31Dec, and dtLet31Dec if today is after it.
        else if (CalendarDate.isBefore(dtToday, dtLet31Dec))
        {
            ret = dtToday;
        }
        
        else if (CalendarDate.isAfter(dtToday, dtLet31Dec))
        {
            ret = dtLet31Dec;
        }
        
        return ret;
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
        return super.validate(parm1);
    }
    
     /**
      * WV0_NWaehrung and WV0_DtFaelligkeit must both exist when this runs, because the getElement
      * results are used directly. removeListeners checks each one for null first.
      */
     public void addListeners()
    {
        super.addListeners();
        getElement("WV0_NWaehrung").addListener(this);
        getElement("WV0_DtFaelligkeit").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_NWaehrung") != null) getElement("WV0_NWaehrung").removeListener(this);
        if (getElement("WV0_DtFaelligkeit") != null) getElement("WV0_DtFaelligkeit").removeListener(this);
    }
}
