/*
 * A number column keyed WV0_NKategorie that reports itself as mandatory. Its value, validation and
 * listeners are the NumberElement ones. IncomeWithTax reads this value and takes a separate
 * computation path when its integer part equals 4.
 */
package ch.talterio.wvtaxmodel.securities;

public class Category extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public Category()
    {
        super();
        setKey("WV0_NKategorie");
    }
    
    /**
     * The result is fixed at true, independent of any value in the row.
     */
    public boolean getIsMandatory()
    {
        boolean ret = true;
        
        return ret;
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    public double getNumberValue() {
        return super.getNumberValue();
    }
    
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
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
