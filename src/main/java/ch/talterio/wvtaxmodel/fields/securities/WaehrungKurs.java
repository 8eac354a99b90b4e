/*
 * Gives the exchange rate from the Kursliste element while the calculated flag is set, and from
 * the stored value once setValue has switched the flags to the entered status. getNumberValue,
 * currentValue and isDefined all decide through isKurslisteRate. The listener on the Kursliste key
 * is added and removed together with the base listeners.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;

/**
 * The exchange rate of a position's currency (WV0_NWaehrungKurs): the Kursliste rate
 * (WV0_NWaehrungKursKursliste) while it is calculated (status 13, which the currency sets again
 * when it changes); a rate that is entered or set (status 11) overrides it, also an empty one, so
 * that a tax value in CHF entered instead of the rate stays. Without a Kursliste rate (the
 * Kursliste gives 0 for a day it has none of) it is the stored rate. The rate of an income row (WE0_NWaehrungKurs) follows its Kursliste rate on its
 * date (WE0_NWaehrungKursKursliste) in the same way; the currency sets it to status 13 too.
 */
public class WaehrungKurs extends ch.talterio.jastine.E.v {

    /** Stored, calculated from the Kursliste rate, an entry overrides it. */
    public static final int STATUS_CALCULATED = FLAG_STORED | FLAG_CALCULATED | FLAG_OVERRIDE;

    /** Stored, entered by the user. */
    public static final int STATUS_ENTERED = FLAG_STORED | FLAG_INPUT | FLAG_OVERRIDE;

    /**
     * Key of the element whose number is read as the Kursliste rate; it is fixed for each
     * instance.
     */
    private final String kurslisteKey;

    public WaehrungKurs() {
        this("WV0_NWaehrungKurs", "WV0_NWaehrungKursKursliste");
        // Only the no-argument constructor sets six decimals; a rate built with the two-argument
        // constructor keeps the default.
        setDecimals(6);
    }

    /** The rate under key, calculated from the Kursliste rate under kursliste. */
    public WaehrungKurs(String key, String kursliste) {
        setKey(key);
        this.kurslisteKey = kursliste;
        setFlags(STATUS_CALCULATED);
    }

    private boolean isKurslisteRate() {
        Element kursliste = getElement(kurslisteKey);
        // All four conditions must hold. After setValue the calculated flag is gone, and a
        // missing, undefined or zero Kursliste value falls back to the stored rate. Example: a
        // Kursliste value of 1.0234 with status 13 gives 1.0234, while a Kursliste value of 0
        // gives the stored value.
        return isFlag(FLAG_CALCULATED) && kursliste != null && kursliste.isDefined() && getNumber(kurslisteKey) != 0;
    }

    @Override
    public double getNumberValue() {
        return isKurslisteRate() ? getNumber(kurslisteKey) : super.getNumberValue();
    }

    @Override
    public Object currentValue() {
        if (isKurslisteRate()) {
            return Double.valueOf(getNumber(kurslisteKey));
        }
        // With no stored value the result is null. So an entered empty rate leaves isDefined false
        // even when a Kursliste rate exists.
        return value == null ? null : Double.valueOf(numberValue);
    }

    @Override
    public boolean isDefined() {
        return currentValue() != null;
    }

    /** A rate that is entered or set overrides the Kursliste rate. */
    @Override
    public void setValue(Object newValue) {
        // The flags change before the value is stored. From then on isKurslisteRate is false and
        // the stored value is used, also when it is null.
        setFlags(STATUS_ENTERED);
        super.setValue(newValue);
    }

    @Override
    public void addListeners() {
        super.addListeners();
        // Subscribes to the Kursliste key on top of the base listeners; removeListeners undoes
        // this first, then the base ones.
        listenTo(kurslisteKey);
    }

    @Override
    public void removeListeners() {
        stopListeningTo(kurslisteKey);
        super.removeListeners();
    }

}
