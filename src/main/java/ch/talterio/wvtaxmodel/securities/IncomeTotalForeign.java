/*
 * Holds a foreign-currency income total as a plain number shown with two decimals. Calculation and
 * validation defer entirely to the NumberField base class, and the field listens to no other
 * field.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**WV0_NErtragTotalFremd;
 * 
 *
 */
public class IncomeTotalForeign extends NumberField implements FieldListener {

    public IncomeTotalForeign() {
	setFormat("#,##0.##");
	setDecimals(2);
	setName("WV0_NErtragTotalFremd");
	setLength(9);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
    public double calculateValue() {
    	
		// Nothing is derived here, so the value is whatever the base class yields.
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
		// No extra listeners are added, so changes to other fields never trigger a recalculation
		// of this one.
		super.registerListeners();

	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		
	}

}
