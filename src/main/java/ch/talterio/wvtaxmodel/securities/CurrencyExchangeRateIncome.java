package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;

/**WV0_NWaehrungKursErtrag;
 * 
 *
 */
public class CurrencyExchangeRateIncome extends NumberField implements FieldListener {

    public CurrencyExchangeRateIncome() {
	setFormat("#,##0.0000");
	setDecimals(4);
	setName("WV0_NWaehrungKursErtrag");
	setStatus(13);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
	public double calculateValue() {
    	// With no currency the rate is 0.0. CHF is fixed at 1.0 without touching the read-only
    	// state. Any other currency takes the rate from WV0_NWaehrungKursErtragKursliste.
    	if(getField("WV0_NWaehrung").hasValue()){
    		if(getNumber("WV0_NWaehrung")==CurrencyNote_View.CURRENCY_SWITZERLAND_ID){//Schweiz soll 1.0000 sein
    			return 1.0;
    		}
    		setReadOnly( isReadOnlyByDefault() );
        	return getNumber("WV0_NWaehrungKursErtragKursliste");
    	}
		return 0.0;
	}

    /**
     * Validierungsmethode
     * 
     * @param evt
     *            Ereignis mit dem zu prüfenden Wert
     * @return boolean
     */
    @Override
	public boolean validate(ch.talterio.jfw.tools.ValueEvent evt) {
    	// Negative rates are rejected and cleared. An accepted entry sets status 11 before the
    	// inherited checks run.
    	if(evt.getNumber()<0){
    		showError("_Validierung.WertNegativ");
    		evt.setValue(null);
    		return false;
    	}
    	setStatus(11);
		return super.validate(evt);

	}

	@Override
	public void registerListeners() {
		super.registerListeners();
	
		getField("WV0_NWaehrung").addListener(this);	
		getField("WV0_NWaehrungKursErtragKursliste").addListener(this);	
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if (getField("WV0_NWaehrung") != null ) 
			getField("WV0_NWaehrung").removeListener(this);
		if (getField("WV0_NWaehrungKursErtragKursliste") != null ) 
			getField("WV0_NWaehrungKursErtragKursliste").removeListener(this);
	}
	
	  /**
     * Check if value is mandatory
     * 
     * @return boolean
     */
	public boolean getIsMandatory() {
    	
    	// Mandatory for types 16 and 2 with a currency other than CHF. It is false while either
    	// field is empty.
    	if( getField("WV0_NWaehrung").hasValue() &&
    			getField("WV0_NWertschriftArt").hasValue() &&
		    	( getNumber("WV0_NWertschriftArt")==16.0 || getNumber("WV0_NWertschriftArt") == 2.0 )				  				    		
		    		&& 
		    	getNumber("WV0_NWaehrung")!=CurrencyNote_View.CURRENCY_SWITZERLAND_ID ){
    		return true;
    	}else{
    		return false;	    		
    	}
    }

}
