/*
 * Gives a Row short names for child lookup, child values and dates, child booleans, emptiness,
 * attaching to a table and creating its elements. Each default casts this to Row and makes one
 * call.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jfw.N.A.A;

/**
 * Row under the obfuscated names of 011_B.
 */
public interface g extends K {

    private Row row() {
        return (Row) this;
    }

    /** getChildElement */
    default K E(String key) {
        // The child must also implement K, or the cast throws ClassCastException.
        return (K) row().getChildElement(key);
    }

    /** the stored value of the field of that key */
    default Object G(String key) {
        return row().getChildElement(key).getObjectValue();
    }

    /** the date of the field of that key */
    default A D(String key) {
        // Only a Calendar current value becomes a date; any other value, including null, gives
        // null.
        Object date = row().getChildElement(key).currentValue();
        return date instanceof java.util.Calendar ? A.of((java.util.Calendar) date) : null;
    }

    /** getChildBoolean */
    default boolean F(String key) {
        return row().getChildBoolean(key);
    }

    /** isEmpty */
    default boolean ū() {
        return row().isEmpty();
    }

    /** attachTo */
    default void ϥ(TableElement table) {
        row().attachTo(table);
    }

    /** createElements */
    default void Į() {
        row().createElements();
    }

}
