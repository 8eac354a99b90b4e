/*
 * An input number column keyed WV0_NQualBeteiligungenErtragFremd, with two decimals, format
 * #,##0.## and length 9. It rejects negative entries before the inherited checks run.
 */
package ch.talterio.wvtaxmodel.securities;

public class ForeignQualifiedIncome extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    public ForeignQualifiedIncome()
    {
        super();
        
        setFormat("#,##0.##");
        setDecimals(2);
    	
        setKey("WV0_NQualBeteiligungenErtragFremd");
		
        setLength(9);
    	
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
       
public double getNumberValue() {

        double value = super.getNumberValue();
        	
        	return value;
}

public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
	// A negative new value sets the _NumberMethoden_MinValue error with parameter 0 and returns
	// false without reaching super.validate. Zero and positive values continue to the inherited
	// validation.
	if(parm1.getNewValue()<0)
	{ setErrorWithParams( "_NumberMethoden_MinValue", new String[] {"0"});
	return false;}
    return super.validate(parm1);
}

public void addListeners()
{
    super.addListeners();
    
}

public void removeListeners()
{
    super.removeListeners();
}
}
