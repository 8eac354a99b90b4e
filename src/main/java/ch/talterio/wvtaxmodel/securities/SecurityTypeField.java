/*
 * Holds the security type number and always reports itself as mandatory. When any value other than
 * TRANSFER_MARKER is validated, it resets the WV0_BAusPerueb flag to 0. It then sets status 13 on
 * the dialog percentage, on the foreign credit amount and on the percentage cell of each non-empty
 * income row. Base validation runs after these steps.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.common.RecordChecks;
import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**WV0_NWertschriftArt
 * 
 *
 */
public class SecurityTypeField extends NumberField implements FieldListener {
	
    public SecurityTypeField() {
	setName("WV0_NWertschriftArt");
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
    	
    	// Both blocks share the same condition, so a value equal to TRANSFER_MARKER skips both and
    	// only base validation runs.
    	if( evt.getNumber()!=TRANSFER_MARKER ){
    		 ((ch.talterio.jastine.model.ValueField) getField("WV0_BAusPerueb")).setValue(new Double(0.0));
    	}
    	
    	if( evt.getNumber() != TRANSFER_MARKER ){
	    	((ch.talterio.jastine.model.ValueField) getField("WV0_NPauschSteueranrechnungProzentInDlg")).setStatus(13);
	    	((ch.talterio.jastine.model.ValueField) getField("WV0_NPauschSteueranrechnungWaehrungFremd")).setStatus(13);
	    	 ch.talterio.jastine.model.TableField tbl = (ch.talterio.jastine.model.TableField ) getField("WE0_TblErtraege");
			for(int t= 0; t<tbl.getRowCount() ; t++ ){
				ch.talterio.jastine.model.DataRecord row = tbl.getRowAt(t);
				// Rows that RecordChecks.isEmpty reports as empty are skipped.
				if(!RecordChecks.isEmpty(row)){
						ch.talterio.jastine.model.Field cell = row.getField("WE0_NPauschSteueranrechnungProzent");
						// The cell is a general Field, so cells that are not ValueFields, or that
						// are null, are left untouched.
						if(cell instanceof ch.talterio.jastine.model.ValueField)
							((ch.talterio.jastine.model.ValueField) cell).setStatus(13);
				}	
			}
    	}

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
	

	
    /**
     * Returns true unconditionally, so the type must always be filled in.
     */
    public boolean getIsMandatory() {
    		return true;
    }

}
