/*
 * Provides the shared calculate-or-store logic for income columns: subclasses say when and how
 * they calculate, and this class picks between the calculation and the stored value on every read.
 * setValue switches the flags, so entering a value clears FLAG_CALCULATED and the stored number
 * wins, while setting null turns it back on. Only the source keys passed to the constructor are
 * listened to, so a subclass has to list every column its calculation reads.
 */
package ch.talterio.wvtaxmodel.fields.securities;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;

/**
 * A column of an income row (WE0_TblErtraege) that the row calculates while it has what the
 * calculation takes (status 13); a value that is set (entered by hand, written by the e-tax
 * statement or the IUP calculation) overrides it (status 11), an empty one gives it back. Without
 * the calculation it is the stored value. It recomputes when one of its sources changes.
 */
abstract class ErtragSpalte extends NumberElement {

    /** Stored, calculated, a value that is set overrides it. */
    static final int STATUS_CALCULATED = FLAG_STORED | FLAG_CALCULATED | FLAG_OVERRIDE;

    /** Stored, set. */
    static final int STATUS_ENTERED = FLAG_STORED | FLAG_INPUT | FLAG_OVERRIDE;

    private final String[] sources;

    ErtragSpalte(String key, String... sources) {
        setKey(key);
        setFlags(STATUS_CALCULATED);
        this.sources = sources;
    }

    /** Whether the row has what the calculation takes. */
    abstract boolean isCalculable();

    abstract double calculate();

    private boolean isCalculation() {
        // Both parts are needed: with the flag set but the subclass condition false, the stored
        // value is used.
        return isFlag(FLAG_CALCULATED) && isCalculable();
    }

    boolean isDefined(String key) {
        Element element = getElement(key);
        return element != null && element.isDefined();
    }

    @Override
    public double getNumberValue() {
        return isCalculation() ? calculate() : super.getNumberValue();
    }

    @Override
    public Object currentValue() {
        if (isCalculation()) {
            return Double.valueOf(calculate());
        }
        // Without the calculation this is null when nothing is stored, else the stored number.
        return value == null ? null : Double.valueOf(numberValue);
    }

    @Override
    public boolean isDefined() {
        return currentValue() != null;
    }

    /** A value that is set overrides the calculation; an empty one gives it back. */
    @Override
    public void setValue(Object newValue) {
        setFlags(newValue == null ? STATUS_CALCULATED : STATUS_ENTERED);
        super.setValue(newValue);
    }

    @Override
    public void addListeners() {
        super.addListeners();
        listenTo(sources);
    }

    @Override
    public void removeListeners() {
        stopListeningTo(sources);
        super.removeListeners();
    }

}
