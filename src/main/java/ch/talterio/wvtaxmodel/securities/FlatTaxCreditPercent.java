/*
 * Computes a flat tax credit percentage. For security types 1 and 4 it is taken from the income
 * table: a single row's percentage is used directly, and with several rows the shared percentage
 * is used only when every row agrees, otherwise 0. In every other case, including an empty table,
 * the dialog-entered percentage is returned. Validation accepts only values from 0 to 100.
 * Listeners on the type, the dialog flag, the table, its percentage column and the dialog value
 * trigger recalculation.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.NumberField;

/**WV0_NPauschSteueranrechnungProzent,
 * in % für einen Ertrag;
 * in % für die Summe der Erträge
 *
 */
public class FlatTaxCreditPercent extends NumberField implements FieldListener {
	
    public FlatTaxCreditPercent() {
	setFormat("#,##0.###");
	setDecimals(3);
	setName("WV0_NPauschSteueranrechnungProzent");
	setLength(9);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return double
     */
    @Override
    public double calculateValue() {
    	
    	// The dialog flag is loaded before anything else, although this method does not read its
    	// value.
    	loadField("WV0_BAusDialog");
    	
		// The type is truncated to an int, so a stored 4.0 compares equal to 4.
		int art = new Double(getNumber("WV0_NWertschriftArt")).intValue(); 
		if( art  == 1 ||  art == 4 ){
			int anzahl = ((ch.talterio.jastine.model.TableField) getOwner().getField("WE0_TblErtraege")).getRowCount();
			// With zero rows neither branch matches, and control falls through to the dialog value
			// at the end.
			if( anzahl == 1 ){
				ch.talterio.jastine.model.DataRecord row = ((ch.talterio.jastine.model.TableField) getOwner().getField("WE0_TblErtraege")).getRowAt(0);
				return row.getField("WE0_NPauschSteueranrechnungProzent").getNumberValue();
			}else if( anzahl > 1 ){
				// Example: rows holding 1.5, 1.5, 1.5 return 1.5, while rows holding 1.5 and 2.0
				// hit the mismatch at index 1 and return 0.0. The comparison is exact double
				// inequality.
				double daten1 =  ((ch.talterio.jastine.model.TableField) getOwner().getField("WE0_TblErtraege")).getRowAt(0).getField("WE0_NPauschSteueranrechnungProzent").getNumberValue();
				// nur wenn alle Erträge denselben Prozentsatz haben
				for(int a=1; a< anzahl; a++){
					double daten2 =  ((ch.talterio.jastine.model.TableField) getOwner().getField("WE0_TblErtraege")).getRowAt(a).getField("WE0_NPauschSteueranrechnungProzent").getNumberValue();
					if( daten1 != daten2 ){
						return 0.0;
					}
				}
				return daten1;
			}	
		}

		return getNumber("WV0_NPauschSteueranrechnungProzentInDlg");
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

	// The cast expects a Double or null, and a null value passes both range checks and is
	// accepted.
	Double d = (Double) evt.getValue();
	if(d!=null && d<0){
	    showError("_Validierung.WertNegativ");
	    return false;
	}
	// Both bounds are inclusive: 0 and 100 pass, while 100.001 is rejected with a message that
	// shows 0 and 100 as the limits.
	if(d!=null && d>100){
	    String args [ ] = {"0","100"};
	    showFormattedError("_NumberMethoden_MinMaxValue", args);
	    return false;
	}

	// Returns true without calling super.validate, so only these two range checks apply.
	return true;
    }

    /**
     * Hinzufügen des Objektes zu externen Objekten
     */
    @Override
	public void registerListeners() {
		super.registerListeners();
		getField("WV0_BAusDialog").addListener(this);
		getField("WV0_NWertschriftArt").addListener(this);
		((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).addListener(this);
		((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).addColumnListener(this, "WE0_NPauschSteueranrechnungProzent");
		getField("WV0_NPauschSteueranrechnungProzentInDlg").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if(getField("WV0_BAusDialog")!=null)
			getField("WV0_BAusDialog").removeListener(this);
		if(getField("WV0_NWertschriftArt") != null )
			getField("WV0_NWertschriftArt").removeListener(this);
		if(((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")) != null )
			((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).removeListener(this);
		if(((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")) != null )
			((ch.talterio.jastine.model.TableField) getField("WE0_TblErtraege")).removeColumnListener(this, "WE0_NPauschSteueranrechnungProzent");
		if(getField("WV0_NPauschSteueranrechnungProzentInDlg") != null )
			getField("WV0_NPauschSteueranrechnungProzentInDlg").removeListener(this);
	}

}
