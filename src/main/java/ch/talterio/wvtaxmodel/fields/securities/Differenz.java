/*
 * Computes the difference on each read from the two quantity elements and listens to both, so the
 * value follows a change in either. currentValue returns null while WV0_NMenge is missing or
 * undefined, and isDefined follows currentValue.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;

/**
 * The difference of a position's quantities (WV0_NDifferenz), as the page "Veränderungen" lays
 * them out: the entered end quantity (WV0_NMenge) less the calculated one (WV0_NAnfangsbestand).
 * It is empty while no end quantity is entered.
 */
public class Differenz extends NumberElement {

    public Differenz() {
        setFormat("#,##0.####");
        setDecimals(4);
        setKey("WV0_NDifferenz");
        setFlags(5);
    }

    @Override
    public double getNumberValue() {
        // Example: an end quantity of 120 and a calculated one of 100 give 20; a negative result
        // means fewer are held than calculated.
        return getNumber("WV0_NMenge") - getNumber("WV0_NAnfangsbestand");
    }

    @Override
    public Object currentValue() {
        Element menge = getElement("WV0_NMenge");
        // Only WV0_NMenge gates the value; WV0_NAnfangsbestand is not checked here.
        return menge != null && menge.isDefined() ? super.currentValue() : null;
    }

    @Override
    public boolean isDefined() {
        return currentValue() != null;
    }

    @Override
    public void addListeners() {
        super.addListeners();
        listenTo("WV0_NMenge", "WV0_NAnfangsbestand");
    }

    @Override
    public void removeListeners() {
        super.removeListeners();
        stopListeningTo("WV0_NMenge", "WV0_NAnfangsbestand");
    }

}
