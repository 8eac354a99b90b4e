package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**
 * WV0_NSteuerertragInstanz
 *
 */
public class TaxYieldInstance extends NumberField implements FieldListener {

    /**
     * Plain number field. Calculation, validation and listener handling are all inherited
     * unchanged from NumberField.
     */
    public TaxYieldInstance() {
	setName("WV0_NSteuerertragInstanz");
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

	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		
	}
}
