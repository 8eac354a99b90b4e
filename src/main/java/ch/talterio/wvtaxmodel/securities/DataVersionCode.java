package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.TextField;

/**
 * WV0_CDatenQVersion
 *
 */
public class DataVersionCode extends TextField implements FieldListener {

    /**
     * Plain text field. Text, validation and listener handling are all inherited unchanged from
     * TextField.
     */
    public DataVersionCode() {
	setName("WV0_CDatenQVersion");
    }

    /**
     * Ausgabe des Werts
     * 
     * @return String
     */
    @Override
	public String calculateText() {

		return super.calculateText();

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
