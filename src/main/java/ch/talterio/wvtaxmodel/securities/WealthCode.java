package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.TextField;

/**WV0_CVermoegenCode
 * 
 *
 */
public class WealthCode extends TextField implements FieldListener {

	/**
	 * Text field limited to length 3. Text, validation and listener handling are inherited
	 * unchanged from TextField.
	 */
	public WealthCode() {
		setName("WV0_CVermoegenCode");
		setLength(3);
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
