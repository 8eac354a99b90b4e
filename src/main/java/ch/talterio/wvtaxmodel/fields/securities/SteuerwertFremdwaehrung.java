/*
 * Computes the foreign-currency tax value on each read from the quantity and the unit value the
 * valuation type selects, and listens to all four inputs so it follows their changes. Any other
 * Wertart, or a missing input, returns the superclass number.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;

/**
 * The tax value of a position in its currency (WV0_NSteuerwertFremdwaehrung): the quantity times
 * the tax value per piece (Wertart 2), or the nominal value times the tax value in percent
 * (Wertart 1). While the quantity or the value of the unit is missing, it is the entered value
 * (an account, a position without quantity). The row's tax value in CHF (WV0_NSteuerwertTotal)
 * is calculated from it with the rate.
 */
public class SteuerwertFremdwaehrung extends ch.talterio.jastine.E.v {

    private static final String[] SOURCES = {
        "WV0_NMenge", "WV0_NWertart", "WV0_NSteuerwertStueck", "WV0_NSteuerwertProzent",
    };

    public SteuerwertFremdwaehrung() {
        setKey("WV0_NSteuerwertFremdwaehrung");
        setDecimals(2);
    }

    @Override
    public double getNumberValue() {
        if (isDefined("WV0_NMenge")) {
            int wertart = (int) getNumber("WV0_NWertart");
            if (wertart == 2 && isDefined("WV0_NSteuerwertStueck")) {
                // Example: 200 pieces at 45.50 give 9100.00.
                return getNumber("WV0_NMenge") * getNumber("WV0_NSteuerwertStueck");
            }
            if (wertart == 1 && isDefined("WV0_NSteuerwertProzent")) {
                // Example: a nominal of 50000 at 98.5 % gives 49250.00.
                return getNumber("WV0_NMenge") * getNumber("WV0_NSteuerwertProzent") / 100;
            }
        }
        return super.getNumberValue();
    }

    /**
     * Treats a missing element like an undefined one, so a row without these columns falls back to
     * the entered value.
     */
    private boolean isDefined(String key) {
        Element element = getElement(key);
        return element != null && element.isDefined();
    }

    @Override
    public void addListeners() {
        super.addListeners();
        listenTo(SOURCES);
    }

    @Override
    public void removeListeners() {
        stopListeningTo(SOURCES);
        super.removeListeners();
    }

}
