/*
 * Holds a foreign-currency income amount without withholding tax, and rejects negative values the
 * same way the with-tax field does. On edit it rejects amounts above 200 when the type is 16, the
 * currency is CHF, the state is 60 and the account type is neither 10 nor 5, provided this or the
 * with-tax foreign field has a value. On commit it rejects type 18 when the amount is at most 1000
 * and the state is not 60. The value itself comes from the base class, and listening to
 * WV0_NErtragOhneVst triggers its recalculation.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.jfw.TextProvider;
import ch.talterio.jfw.tools.ValueEvent;
import ch.talterio.kursliste.implement._1_6_0.db.CurrencyNote_View;
import ch.talterio.wvtaxmodel.ForeignAmountField;

/**WV0_NErtragOhneVstFremd;
 * 
 *
 */
public class IncomeWithoutTaxForeign extends NumberField implements FieldListener, ForeignAmountField {

    public IncomeWithoutTaxForeign() {
		setFormat("#,##0.##");
		setDecimals(2);
		setName("WV0_NErtragOhneVstFremd");
		setLength(9);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
    public double calculateValue() {
    	
    	double ertrag = getNumber("WV0_NErtragOhneVst"); 
    	
		return super.calculateValue();

	}
    
    
	@Override
	public boolean validate(ValueEvent evt) {
		
		if (evt.getNumber() < 0) {
			double art = getNumber("WV0_NWertschriftArt");
			if (art == 16.0 || art == 2.0) {
				showError("_Validierung.WertNegativInSvz");
			}
			else
				showError("_Validierung.WertNegativ");
			evt.setValue(null);
			return false;
		}else if( getNumber("WV0_NKontoArt") != 10.0 && getNumber("WV0_NKontoArt") != 5.0
				){
			// Example: account type 3, CHF, type 16, state 60 and a new value of 250 are rejected
			// with the 200 limit, while a value of exactly 200 passes on to base validation.
			if ( ( ((NumberField)getField("WV0_NErtragMitVstFremd")).isEntered() 
			         || (evt.getValue()!=null) )
		    && (getNumber("WV0_NWaehrung")== CurrencyNote_View.CURRENCY_SWITZERLAND_ID) 
			     && (getNumber("WV0_NWertschriftArt") == 16.0) 
			        && (getNumber("WV0_NStaat") == (double) 60.0) 
			   && (evt.getNumber()> 200 ) ){
				String s1 = TextProvider.getInstance().getLabel("_Ertrag.MitVst");
				String args [] = {"200", s1};
				showFormattedError("_BetragIstVSTPflichtig",args);
				return false;
			}
		}
		
		
		return super.validate(evt);
	}
    
	@Override
	public boolean validateOnCommit(ValueEvent evt) {
	
	  // This mirrors the type 18 rule of the with-tax field, but here the state must differ from
	  // 60, and the compared amount is WV0_NErtragOhneVst rather than the event value.
	  if(evt.getValue()!=null && getNumber("WV0_NWertschriftArt")==18.0 &&  getNumber("WV0_NErtragOhneVst")<=1000 
				&& 60.0 != getOwner().getNumber("WV0_NStaat")  ){
			String args [] = {"1000"};
			showFormattedError("_BetragLottoNichtVSTPflichtig",args);
			return false;
		}

		return true;
	}

	@Override
    public void registerListeners() {
		super.registerListeners();
		getField("WV0_NErtragOhneVst").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if(getField("WV0_NErtragOhneVst") != null )
			getField("WV0_NErtragOhneVst").removeListener(this);
	}

}
