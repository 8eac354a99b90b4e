/*
 * A number column keyed WV0_NWaehrungKursKursliste, held with six decimals. Every override calls
 * NumberElement unchanged, so no computed value or extra validation applies.
 */
package ch.talterio.wvtaxmodel.securities;

public class ExchangeRate2 extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public ExchangeRate2()
    {
        super();
        // Six decimals keep more precision than the two-decimal amount columns such as
        // IncomeWithTax and ForeignQualifiedIncome.
        setDecimals(6);
        setKey("WV0_NWaehrungKursKursliste");
        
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
    
    public void addListeners() {
        super.addListeners();
    }
    
    public void removeListeners() {
        
        super.removeListeners();
    }
    
}
