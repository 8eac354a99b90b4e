/*
 * A boolean column keyed WV0_BStErtragManuell whose numeric value is computed from
 * WV0_NWertschriftArt and WV0_BAusKursliste. It registers as listener on both.
 */
package ch.talterio.wvtaxmodel.securities;

public class ManualYield extends ch.talterio.jastine.elements.BooleanElement implements ch.talterio.jastine.elements.ColumnElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    public ManualYield()
    {
        super();
        setKey("WV0_BStErtragManuell");
        setFlags(5);
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================

    public double getNumberValue() {

        double value = 0;
        // The art is truncated to an int. Art 7 always yields 1, art 6 yields 1 only when
        // WV0_BAusKursliste is false, and every other art yields 0. Example: art 6 from the
        // Kursliste gives 0, while art 6 without it gives 1.
        int index = new Double(getNumber("WV0_NWertschriftArt")).intValue();
        boolean isKursliste = getBoolean("WV0_BAusKursliste");

        if (index == 7) {
            value = 1;
        } else if (index == 6 && !isKursliste) {
            value = 1;
        } else {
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
        getElement("WV0_NWertschriftArt").addListener(this);
        getElement("WV0_BAusKursliste").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_NWertschriftArt") != null) getElement("WV0_NWertschriftArt").removeListener(this);
        if (getElement("WV0_BAusKursliste") != null) getElement("WV0_BAusKursliste").removeListener(this);
        
    }
}
