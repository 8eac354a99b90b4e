/*
 * Derives a one-letter text marker from two sibling fields, yielding "B" when the book-value field
 * has been modified and no text otherwise. Listening to both source fields makes the text
 * recalculate whenever either of them changes, and unregistering detaches from them again.
 */
package ch.talterio.wvtaxmodel.securities;

import ch.talterio.jastine.model.FieldListener;
import ch.talterio.jastine.model.TextField;

/**
 * WV0_CBuchwertSteuerwertSign
 * 
 *
 */
public class BookValueTaxValueSign extends TextField implements FieldListener {

    public BookValueTaxValueSign() {
	setName("WV0_CBuchwertSteuerwertSign");
	setStatus(5);
    }

    /**
     * Ausgabe des Werts
     * 
     * @return String
     */
    @Override
	public String calculateText() {
		
		// The book-value check runs first, so when both fields are modified the result is still
		// "B".
		if( getField("WV0_NBuchwertSteuerwert").isModified() ){
			return "B";
		}else if( getField("WV0_NSteuerwertTotal").isModified() ){
			return null;
		}else{
			return null;
		}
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
		getField("WV0_NBuchwertSteuerwert").addListener(this);
		getField("WV0_NSteuerwertTotal").addListener(this);
	}

	@Override
	public void unregisterListeners() {
		super.unregisterListeners();
		// The null checks let unregistering go ahead even when a sibling field is no longer
		// present in the owner.
		if(getField("WV0_NBuchwertSteuerwert")!=null) getField("WV0_NBuchwertSteuerwert").removeListener(this);
		if(getField("WV0_NSteuerwertTotal")!=null) getField("WV0_NSteuerwertTotal").removeListener(this);
	}
}
