/*
 * Mirrors the value of the difference field and re-reads it each time that field notifies this
 * listener. While the owning record is not yet initialized, the field is also switched to
 * read-only.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**WV0_NDifferenzHelp;
 * 
 *
 */
public class DifferenceHelp extends NumberField implements FieldListener {

    public DifferenceHelp() {
	setFormat("#,##0.####");
	setDecimals(4);
	setName("WV0_NDifferenzHelp");
	setStatus(5);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
	public double calculateValue() {
		// This class only ever sets the flag to true and never back, so a field locked before
		// initialization stays read-only unless other code resets it.
		if( !((ch.talterio.jastine.model.DataRecord) getOwner()).isInitialized() ){
			setReadOnly(true);
		}
		return getNumber("WV0_NDifferenz");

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
		getField("WV0_NDifferenz").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if(getField("WV0_NDifferenz")!=null) getField("WV0_NDifferenz").removeListener(this);
	}
}
