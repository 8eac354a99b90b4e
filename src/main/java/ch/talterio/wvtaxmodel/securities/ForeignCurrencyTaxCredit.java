/*
 * Computes the flat tax credit amount in the account currency. For any category other than 6, it
 * is the sum of the income table's credit column, and the field locks as soon as one row holds a
 * credit. In category 6, the foreign-currency credit is converted with the income exchange rate
 * and the currency factor, and the field locks whenever a foreign amount is entered. Validation
 * clears the income exchange rate when a foreign amount exists. Listeners on every input keep the
 * result current.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;

/**
 * WV0_NPauschSteueranrechnungWaehrung
 * 
 * Pauschale Steueranrechnung; ausser bei Kategorie 6 die Summe der Ertragstabelle,
 * sonst aus dem Fremdwährungsbetrag umgerechnet
 *
 */
public class ForeignCurrencyTaxCredit extends NumberField implements FieldListener {

    public ForeignCurrencyTaxCredit() {
	setFormat("#,##0.##");
	setName("WV0_NPauschSteueranrechnungWaehrung");
	setLength(9);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
    public double calculateValue() {

    	loadField("WV0_BAusDialog");
    	
		// This base value is what category 6 returns unchanged when no conversion runs, that is,
		// when the factor or rate is missing, or when a non-CHF currency has no foreign amount.
		double wert = super.calculateValue();
		
		boolean isChf = false;
		// The currency id is truncated to an int before it is compared with the Swiss currency id.
		if(new Double(getNumber("WV0_NWaehrung")).intValue() == CurrencyNote_View.CURRENCY_SWITZERLAND_ID ){
			//Schweiz
			isChf=true;
		}

		
		if( getOwner().getField("WV0_NKategorie").getNumberValue() != 6.0 ){
			// The field is reset to its default read-only state first, and the loop below may then
			// lock it. This order lets the lock lift again once every row's credit is emptied.
			setReadOnly( isReadOnlyByDefault() );
			ch.talterio.jastine.model.TableField tbl = (ch.talterio.jastine.model.TableField ) getField("WE0_TblErtraege");
			for(int t= 0; t<tbl.getRowCount() ; t++ ){
				ch.talterio.jastine.model.DataRecord row = tbl.getRowAt(t);
				if( row.getField("WE0_NPauschSteueranrechnungWaehrung").hasValue() ){
					setReadOnly(true);
					break;
				}
			}
			// Example: row credits of 12.50 and 7.50 give 20.00.
			double b = ((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).sumColumn(
					"WE0_NPauschSteueranrechnungWaehrung");
			return b;	
		}else{
			// Example: a foreign amount of 100 with rate 0.9 and factor 1 gives 90, and with
			// factor 100 it gives 0.9.
			if(getField("WV0_NWaehrungFaktor").hasValue() && getField("WV0_NWaehrungKursErtrag").hasValue()){
				// For CHF the conversion runs even without an entered foreign amount, whereas
				// other currencies also need one.
				if( isChf  ){
					wert = getNumber("WV0_NPauschSteueranrechnungWaehrungFremd") * getNumber("WV0_NWaehrungKursErtrag") /
							getNumber("WV0_NWaehrungFaktor");
				}else if(getField("WV0_NPauschSteueranrechnungWaehrungFremd").hasValue()){
					wert = getNumber("WV0_NPauschSteueranrechnungWaehrungFremd") * getNumber("WV0_NWaehrungKursErtrag") /
							getNumber("WV0_NWaehrungFaktor");
				}
			}
		
			// An entered foreign amount makes this a derived value that cannot be typed over, and
			// without one the user may enter the amount directly.
			if(getField("WV0_NPauschSteueranrechnungWaehrungFremd").hasValue()){
				setReadOnly(true);
			}else{
				setReadOnly(false);	
			}

			return wert;
		}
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
    	
    	// Any nonzero foreign amount clears the income exchange rate field and sets its status to
    	// 11 before the normal validation of this field continues.
    	if(getNumber("WV0_NPauschSteueranrechnungWaehrungFremd")!=0){
    		((ch.talterio.jastine.model.ValueField) getField("WV0_NWaehrungKursErtrag")).setValue(null);  // aktualisieren
    		((ch.talterio.jastine.model.ValueField) getField("WV0_NWaehrungKursErtrag")).setStatus(11);
    	}
		return super.validate(evt);
    }

    /**
     * Hinzufügen des Objektes zu externen Objekten
     */
    @Override
    public void registerListeners() {
		super.registerListeners();
		getField("WV0_BAusDialog").addListener(this);
		getField("WV0_NWaehrung").addListener(this);	
		getField("WV0_NKategorie").addListener(this);
		((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).addListener(this);
		((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).addColumnListener(this, "WE0_NPauschSteueranrechnungWaehrung");
		
		// The factor, rate and foreign amount only feed the category 6 conversion.
		getField("WV0_NWaehrungFaktor").addListener(this);
		getField("WV0_NWaehrungKursErtrag").addListener(this);
		getField("WV0_NPauschSteueranrechnungWaehrungFremd").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if(getField("WV0_BAusDialog")!=null)
			getField("WV0_BAusDialog").removeListener(this);
		if(getField("WV0_NWaehrung")!=null)
			getField("WV0_NWaehrung").removeListener(this);
		if(getField("WV0_NKategorie")!=null)
			getField("WV0_NKategorie").removeListener(this);
		if(((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege"))!=null)
			((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).removeListener(this);
		if(((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")) != null )
			((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).removeColumnListener(this, "WE0_NPauschSteueranrechnungWaehrung");
		
		if(getField("WV0_NWaehrungFaktor")!=null)
			getField("WV0_NWaehrungFaktor").removeListener(this);
		if(getField("WV0_NWaehrungKursErtrag")!=null)
			getField("WV0_NWaehrungKursErtrag").removeListener(this);
		if(getField("WV0_NPauschSteueranrechnungWaehrungFremd")!=null)
			getField("WV0_NPauschSteueranrechnungWaehrungFremd").removeListener(this);
	}
}
