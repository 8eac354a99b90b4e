package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**
 * WV0_NDialogButtonAktiv
 * 
 *
 */
public class DialogButtonActive extends NumberField implements FieldListener {

    /**
     * Starts with status 7. Everything else is inherited unchanged from NumberField.
     */
    public DialogButtonActive() {
	setName("WV0_NDialogButtonAktiv");
	setStatus(7);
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
