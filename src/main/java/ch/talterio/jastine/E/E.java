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

    /** the date of the field; null while it is empty */
    default ch.talterio.jfw.N.A.A Ğ() {
        Object value = ((ch.talterio.jastine.elements.Element) this).getObjectValue();
        return value instanceof java.util.Calendar ? ch.talterio.jfw.N.A.A.of((java.util.Calendar) value) : null;
    }

    /** getBooleanValue */
    default boolean ğ() {
        return ((ch.talterio.jastine.elements.Element) this).getBooleanValue();
    }

    /** stringValue */
    default String Č() {
        return ((ch.talterio.jastine.elements.Element) this).stringValue();
    }

    /** markAsDefault: the value is a default, not the user's */
    default void ฎ() {
        ((ch.talterio.jastine.elements.Element) this).setUserDefined(false);
    }

}
