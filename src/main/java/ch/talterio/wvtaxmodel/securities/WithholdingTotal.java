/*
 * Totals two amounts: the USA withholding amount and the flat tax credit in the account currency,
 * which ForeignCurrencyTaxCredit computes. Listening to both fields recalculates the total
 * whenever either of them changes.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**WV0_NStErtragPaStaRueckbehalt komplett
 * 
 *
 */
public class WithholdingTotal extends NumberField implements FieldListener {

    public WithholdingTotal() {
	setFormat("#,##0.##");
	setName("WV0_NStErtragPaStaRueckbehalt");
	setLength(10);
	setStatus(5);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
	public double calculateValue() {

		// Example: a USA withholding of 30.00 and a flat credit of 15.50 give 45.50.
		double summe = getNumber("WV0_NRueckbehaltUSA")
		+ 
		getNumber("WV0_NPauschSteueranrechnungWaehrung");
		return summe;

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

		return super.validate(evt);

	}

	@Override
	public void registerListeners() {
		super.registerListeners();
		getField("WV0_NRueckbehaltUSA").addListener(this);
		// Because this listens to the computed credit field, changes in the income table or in the
		// currency conversion reach this total through that field.
		getField("WV0_NPauschSteueranrechnungWaehrung").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if(getField("WV0_NRueckbehaltUSA") != null)
			getField("WV0_NRueckbehaltUSA").removeListener(this);
		if(getField("WV0_NPauschSteueranrechnungWaehrung") != null)
			getField("WV0_NPauschSteueranrechnungWaehrung").removeListener(this);
	}

}
