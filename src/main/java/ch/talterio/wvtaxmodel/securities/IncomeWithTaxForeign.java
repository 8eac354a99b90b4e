/*
 * Holds a foreign-currency income amount with withholding tax and validates it. Negative values
 * are rejected on both edit and commit, with a dedicated message for types 16 and 2, and the value
 * is cleared. On commit it also rejects type 16 when the override flag is 0 and the related
 * income-with-tax amount is at most 200. It rejects type 18 when that amount is at most 1000 and
 * the state is 60.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;
import ch.talterio.jfw.TextProvider;
import ch.talterio.jfw.tools.ValueEvent;
import ch.talterio.wvtaxmodel.ForeignAmountField;

/**WV0_NErtragMitVstFremd;
 * 
 *
 */
public class IncomeWithTaxForeign extends NumberField implements FieldListener, ForeignAmountField {

    public IncomeWithTaxForeign() {
		setFormat("#,##0.##");
		setDecimals(2);
		setName("WV0_NErtragMitVstFremd");
		setLength(9);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
	public double calculateValue() {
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
			// The rejected value is cleared so that the negative number is not kept.
			evt.setValue(null);
			return false;
		}
		return super.validate(evt);
	}
    
	@Override
	public boolean validateOnCommit(ValueEvent evt) {
		if (evt.getNumber() < 0) {
			
			double art = getNumber("WV0_NWertschriftArt");
			if (art == 16.0 || art == 2.0) {
				showError("_Validierung.WertNegativInSvz");
			}
			else
				showError("_Validierung.WertNegativ");
			evt.setValue(null);
			return false;
		}else if(evt.getValue()!=null && getNumber("WV0_NWertschriftArt")==16.0){
			// The check uses WV0_NErtragMitVst rather than the event value. Example: type 16,
			// override 0, amount 150 is rejected, 200 is still rejected, and 200.01 passes.
			if( getNumber("WV0_BErtragMitVstOverrule")==0 && getNumber("WV0_NErtragMitVst")<=200 ){
				String s1 = TextProvider.getInstance().getLabel("_Ertrag.OhneVst");
				String s2 = TextProvider.getInstance().getFormattedLabel("_Ertrag.MitVstOverrule", new String[] {"200"});
				String args [] = {"200", s1, s2};
				showFormattedError("_BetragNichtVSTPflichtig",args);
				return false;
			}
		}else if(evt.getValue()!=null && getNumber("WV0_NWertschriftArt")==18.0 &&  getNumber("WV0_NErtragMitVst")<=1000 
				&& 60.0 == getOwner().getNumber("WV0_NStaat")  ){			
				// This branch is reached only when the type is not 16, and the 1000 limit is
				// inclusive.
				String args [] = {"1000"};
				showFormattedError("_BetragLottoNichtVSTPflichtig",args);
				return false;
		}

		// Returns true without calling the base commit validation.
		return true;
	}

	@Override
	public void registerListeners() {
		super.registerListeners();
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
	}

}
