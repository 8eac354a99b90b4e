/*
 * Builds a display text from the qualified-participation income amount: a tooltip label, then one
 * space, then the amount formatted as a whole number with grouping. A zero or negative amount
 * yields null. Listening to the amount field keeps the text in step with it.
 */
package ch.talterio.wvtaxmodel.securities;

import java.text.DecimalFormat;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.TextField;
import ch.talterio.jfw.TextProvider;

/**WV0_CQualBeteiligungenErtrag
 * 
 *
 */
public class QualifiedParticipationCode extends TextField implements FieldListener {

    public QualifiedParticipationCode() {
	setName("WV0_CQualBeteiligungenErtrag");
	setStatus(5);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return String
     */
    @Override
    public String calculateText() {

		String returnText = null;
		
		double betrag = getField("WV0_NQualBeteiligungenErtrag").getNumberValue();
	
		// The pattern has no fraction part, so DecimalFormat rounds half-even and uses the default
		// locale's grouping character. For example, 1234567.6 becomes "1,234,568" in an English
		// locale.
		DecimalFormat decFormat = new DecimalFormat("###,###,##0");//Punktsetzung
		
		// An amount of 0 or below leaves returnText null, so no text is shown.
		if(betrag > 0){
			String s = TextProvider.getInstance().getToolTip("_FormToolTip.QualBeteiligungErtrag");
			
			returnText = s + " " + decFormat.format(betrag);
		
		}
	return returnText;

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
		getField("WV0_NQualBeteiligungenErtrag").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		if( (getField("WV0_NQualBeteiligungenErtrag") != null ) )
			getField("WV0_NQualBeteiligungenErtrag").removeListener(this);
	}
}
