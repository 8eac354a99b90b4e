package ch.talterio.jastine.E;

/**
 * An element as a value (ch.talterio.jastine.elements.Element) under the obfuscated names of
 * 011_B: R(Object) is setValue.
 */
public interface E extends K {

    /** setValue */
    default void R(Object value) {
        P(value);
    }

    // The names of 009.

    /** getDoubleValue: the number of the field */
    default double Ĕ() {
        return Đ();
    }

}
