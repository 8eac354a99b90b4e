/*
 * A string column keyed WV0_CAusKursliste that builds a marker from row flags and numbers. Five
 * cases are tested in order, and the first match decides the marker. A non-null WV0_CAusEStA value
 * then replaces whatever was built. It registers as listener on all six elements it reads.
 */
package ch.talterio.wvtaxmodel.securities;

public class KursListeMarker extends ch.talterio.jastine.elements.StringElement implements ch.talterio.jastine.elements.ColumnElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    public KursListeMarker()
    {
        super();
        setKey("WV0_CAusKursliste");
        setFlags(5);
    }
    
    // ==============================================================
    // === Overridden Methods and Ifaces
    // ==============================================================
    
        public String getStringValue()
    {
        
        // The result stays empty when no case matches and WV0_CAusEStA is null, for example when
        // WV0_BAusPerueb and WV0_BAusKursliste are both false.
        String ret = "";
        
        // The first case tests WV0_BAusPeruebSave rather than WV0_BAusPerueb and also needs
        // WV0_NMengeVorjahr at 0. Example: with WV0_BAusPerueb and WV0_BAusPeruebSave false,
        // WV0_BAusKursliste true and WV0_NDifferenz 0, the result is ** when WV0_NMengeVorjahr is
        // 0 and * when it is 5.
        if (!getBoolean("WV0_BAusPeruebSave")
                && getNumber("WV0_NDifferenz") == 0
                && getBoolean("WV0_BAusKursliste")
                && getNumber("WV0_NMengeVorjahr") == 0)
        {
            ret += "**";
        }
        else if (getBoolean("WV0_BAusPerueb")
                && getNumber("WV0_NDifferenz") == 0
                && getBoolean("WV0_BAusKursliste"))
        {
            ret += "**";
        }
        else if (getBoolean("WV0_BAusPerueb")
                && getBoolean("WV0_BAusKursliste"))
        {
            ret += "°*";
        }
        else if (!getBoolean("WV0_BAusPerueb")
                && getBoolean("WV0_BAusKursliste"))
        {
            ret += "*";
        }
        else if (getBoolean("WV0_BAusPerueb")
                && !getBoolean("WV0_BAusKursliste"))
        {
            ret += "°";
        }
        
       // A non-null WV0_CAusEStA value replaces the built marker entirely rather than being
       // appended to it.
       if (getString("WV0_CAusEStA")!=null) {
        	ret = getString("WV0_CAusEStA");
        }
                
        return ret;
    }
   
        public boolean validate(ch.talterio.jfw.tools.ValueChange parm1)
        {
        return super.validate(parm1);
    }
    
    public void addListeners()
    {
        super.addListeners();
        getElement("WV0_BAusPeruebSave").addListener(this);
        getElement("WV0_NDifferenz").addListener(this);
    	getElement("WV0_BAusKursliste").addListener(this);
        getElement("WV0_NMengeVorjahr").addListener(this);
        getElement("WV0_BAusPerueb").addListener(this);
        getElement("WV0_CAusEStA").addListener(this);
    }
    
    public void removeListeners()
    {
        super.removeListeners();
        if (getElement("WV0_BAusPeruebSave") != null) getElement("WV0_BAusPeruebSave").removeListener(this);
        if (getElement("WV0_NDifferenz") != null) getElement("WV0_NDifferenz").removeListener(this);
      	if (getElement("WV0_BAusKursliste") != null) getElement("WV0_BAusKursliste").removeListener(this);
    	if (getElement("WV0_NMengeVorjahr") != null) getElement("WV0_NMengeVorjahr").removeListener(this);
        if (getElement("WV0_BAusPerueb") != null) getElement("WV0_BAusPerueb").removeListener(this);
      	if (getElement("WV0_CAusEStA") != null) getElement("WV0_CAusEStA").removeListener(this);
    }
}
