/*
 * A string column keyed WV0_CKlInstrumentType. Every override calls StringElement unchanged, so it
 * computes nothing and adds no validation or listeners of its own. Its value is whatever the
 * inherited string handling stores.
 */
package ch.talterio.wvtaxmodel.securities;

public class InstrumentType extends ch.talterio.jastine.elements.StringElement implements ch.talterio.jastine.elements.ColumnElement
{



	// ==============================================================
	// === Constructors
	// ==============================================================
	
	public InstrumentType()
	{
		super();
		setKey("WV0_CKlInstrumentType");
	}
	
	// ==============================================================
	// === Overridden Methods and Ifaces
	// ==============================================================
    public String getStringValue() {
       
    	return super.getStringValue();
}
    
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
     	return super.validate(parm1);
    }
    
    public void addListeners() {
        
    	super.addListeners();
       
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        
    }
}
