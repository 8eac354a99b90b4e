/*
 * A computed number column keyed WV0_NErtragTyp. Its value is a code 0, 1 or 2 derived from two
 * sums of row amounts, and WV0_BAusDialog can force it to 0. It registers as listener on all five
 * elements it reads.
 */
package ch.talterio.wvtaxmodel.securities;

public class IncomeType extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{
       
    // ==============================================================
    // === Constructors
    // ==============================================================
    public IncomeType()
    {
        super();
        setKey("WV0_NErtragTyp");
        setFlags(5);
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    public double getNumberValue() {
    	
        // When WV0_BAusDialog reads 0, the code is 0 and the numberValue field is also reset to 0.
        // The other branches leave that field untouched.
        if(getNumber("WV0_BAusDialog") == 0){
            numberValue = 0;
            return 0;
        }
            
    	// Two sums are compared: WV0_NErtragMitVst plus WV0_NStErtragTeilLiqMitVstBund, and
    	// WV0_NErtragOhneVst plus WV0_NStErtragTeilLiqOhneVstBund. The code is 2 when only the
    	// first sum is non-zero, 1 when only the second is, and 0 when both or neither are.
    	// Example: 100 and 0 against 0 and 0 gives 2, while 0 against 50 gives 1. A sum whose
    	// parts cancel, such as 30 and -30, counts as zero.
    	double value = 1;
    	
    	if((getNumber("WV0_NErtragMitVst")+getNumber("WV0_NStErtragTeilLiqMitVstBund")) != 0 ){
    	    if((getNumber("WV0_NErtragOhneVst")+getNumber("WV0_NStErtragTeilLiqOhneVstBund")) != 0 ){
    	        	value = 0;
    	    }else{
    	        value = 2;
    	    }
    	}
    	else if((getNumber("WV0_NErtragOhneVst")+getNumber("WV0_NStErtragTeilLiqOhneVstBund")) == 0 ){
        	value = 0;
    	}
    	
        return value;
    }
    
    
    
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
    	return super.validate(parm1);
    }
    
     public void addListeners()
    {
        super.addListeners();
        getElement("WV0_BAusDialog").addListener(this);
        getElement("WV0_NErtragMitVst").addListener(this);
        getElement("WV0_NStErtragTeilLiqMitVstBund").addListener(this);
        getElement("WV0_NErtragOhneVst").addListener(this);
        getElement("WV0_NStErtragTeilLiqOhneVstBund").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_BAusDialog") !=null) getElement("WV0_BAusDialog").removeListener(this);
        if (getElement("WV0_NErtragMitVst") !=null) getElement("WV0_NErtragMitVst").removeListener(this);
        if (getElement("WV0_NStErtragTeilLiqMitVstBund") !=null) getElement("WV0_NStErtragTeilLiqMitVstBund").removeListener(this);
        if (getElement("WV0_NErtragOhneVst") !=null) getElement("WV0_NErtragOhneVst").removeListener(this);
        if (getElement("WV0_NStErtragTeilLiqOhneVstBund") !=null) getElement("WV0_NStErtragTeilLiqOhneVstBund").removeListener(this);
        
    }
}
