/*
 * A number column keyed WV0_NKurslisteButtonAktiv whose numeric value is 0 in every case. Reading
 * it sets or clears flag 2 on this element to match WV0_BAusDialogManuell. It registers as
 * listener on that element.
 */
package ch.talterio.wvtaxmodel.securities;

public class KursListeButton extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public KursListeButton()
    {
        super();
        setKey("WV0_NKurslisteButtonAktiv");
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    public double getNumberValue() {
        
        // Each read has a side effect: flag 2 is set while WV0_BAusDialogManuell is true and
        // cleared otherwise. The flag therefore reflects the latest getNumberValue call, not a
        // later change that has not yet been read.
        boolean bAusDialogManuell = getBoolean("WV0_BAusDialogManuell");
        
        
        if (bAusDialogManuell)
        {
            setFlag(2);
        }
        else
        {
            clearFlag(2);
        }

        
        return 0;
    }
    
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
        return super.validate(parm1);
    }
    

    public void addListeners()
    {
        super.addListeners();
        getElement("WV0_BAusDialogManuell").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_BAusDialogManuell") != null) getElement("WV0_BAusDialogManuell").removeListener(this);
    }
}
