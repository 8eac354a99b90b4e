/*
 * A computed quantity column keyed WV0_NAnfangsbestand, with four decimals. It adds
 * WV0_NMengeVorjahr and WV0_NZuAbgaenge. The exception is a row without WV0_BESteuerAuszug that is
 * flagged WV0_BKlIup or WV0_BKlBfp, which takes WV0_NZuAbgaengeTotal alone. It registers as
 * listener on all six elements it reads.
 */
package ch.talterio.wvtaxmodel.securities;

public class OpeningBalance extends ch.talterio.jastine.elements.NumberElement implements ch.talterio.jastine.elements.ColumnElement
{
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public OpeningBalance()
    {
        super();
        setFormat("#,##0.####");
        setDecimals(4);
        setKey("WV0_NAnfangsbestand");
        setLength(7);
        setFlags(5);
        
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    public double getNumberValue() {
    	// Example: a previous quantity of 100 and changes of 20 give 120. The same row without
    	// WV0_BESteuerAuszug but with WV0_BKlIup set returns WV0_NZuAbgaengeTotal and ignores the
    	// 100 and 20.
    	if(!getBoolean("WV0_BESteuerAuszug")){
    		
    	//Verkäufe IUP/BFP (ohne Steuerauszug)? Menge Anfangsbestand ist direkt Menge  Zu- und Abgänge
    		if(getBoolean("WV0_BKlIup") || getBoolean("WV0_BKlBfp"))
    		{
    			return getNumber("WV0_NZuAbgaengeTotal");
    		}
    			// This gives the same sum as the final return, so only the WV0_BKlIup or
    			// WV0_BKlBfp case differs from the rest.
    			return getNumber("WV0_NMengeVorjahr") + getNumber("WV0_NZuAbgaenge");
    	}
        return getNumber("WV0_NMengeVorjahr") + getNumber("WV0_NZuAbgaenge");
    }
    
    public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
        return super.validate(parm1);
    }
    
    /**
     * The registered elements must match those getNumberValue reads. removeListeners mirrors them,
     * with a null check for each.
     */
    public void addListeners()
    {
        super.addListeners();
        getElement("WV0_BESteuerAuszug").addListener(this);
        getElement("WV0_BKlIup").addListener(this);
        getElement("WV0_BKlBfp").addListener(this);
        
    	getElement("WV0_NZuAbgaengeTotal").addListener(this);
        getElement("WV0_NMengeVorjahr").addListener(this);
        getElement("WV0_NZuAbgaenge").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_BESteuerAuszug") != null) getElement("WV0_BESteuerAuszug").removeListener(this);
        if (getElement("WV0_BKlIup") != null) getElement("WV0_BKlIup").removeListener(this);
        if (getElement("WV0_BKlBfp") != null) getElement("WV0_BKlBfp").removeListener(this);
        if (getElement("WV0_NZuAbgaengeTotal") != null) getElement("WV0_NZuAbgaengeTotal").removeListener(this);
        if (getElement("WV0_NMengeVorjahr") != null) getElement("WV0_NMengeVorjahr").removeListener(this);
        if (getElement("WV0_NZuAbgaenge") != null) getElement("WV0_NZuAbgaenge").removeListener(this);
        
    }
}
