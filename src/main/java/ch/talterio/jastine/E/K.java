/*
 * Lets an Element be used through short names. Every default casts this to Element and makes one
 * call, so only Element subclasses may implement the interface. Reads, lookups by key, listener
 * and format setup, read-only state and error marking all go through element(). Only two members
 * add logic: ē returns null when the element is not defined, and N converts the date through A.of.
 */
package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jfw.N.A.A;

/**
 * Element (ch.talterio.jastine.elements.Element) under the obfuscated names of 011_B; each member
 * hands on to the clean member of that name in its comment.
 */
public interface K {

    /**
     * The cast throws ClassCastException for any implementer that is not an Element.
     */
    private Element element() {
        return (Element) this;
    }

    Object getObjectValue();

    /** isDefined */
    default boolean ċ() {
        return element().isDefined();
    }

    /** isDefined (a text or date that is set) */
    default boolean č() {
        return element().isDefined();
    }

    /** the shown text; null while the field is empty */
    default String ē() {
        // Checking isDefined first makes an empty field give null instead of whatever text it
        // shows.
        return element().isDefined() ? element().getText() : null;
    }

    /** getDoubleValue */
    default double Đ() {
        return element().getDoubleValue();
    }

    /** getObjectValue: reads the field */
    default Object ě() {
        return element().getObjectValue();
    }

    /** addListener */
    default void C(Element listener) {
        element().addListener(listener);
    }

    /** removeListener */
    default void D(Element listener) {
        element().removeListener(listener);
    }

    /** setKey */
    default void R(String key) {
        element().setKey(key);
    }

    /** setStatus */
    default void X(int status) {
        element().setStatus(status);
    }

    /** setFormat */
    default void j(String format) {
        element().setFormat(format);
    }

    /** setDecimals */
    default void Â(int decimals) {
        element().setDecimals(decimals);
    }

    /** setLength */
    default void À(int length) {
        element().setLength(length);
    }

    /** setValue */
    default void P(Object value) {
        element().setValue(value);
    }

    /** getElement */
    default K M(String key) {
        // The child found for the key must also implement K, or the cast throws
        // ClassCastException.
        return (K) element().getElement(key);
    }

    /** getNumber */
    default double H(String key) {
        return element().getNumber(key);
    }

    /** getBoolean */
    default boolean L(String key) {
        return element().getBoolean(key);
    }

    /** getString */
    default String K(String key) {
        return element().getString(key);
    }

    /** getDate */
    default A N(String key) {
        // The date from getDate is passed through A.of before it is returned.
        return A.of(element().getDate(key));
    }

    /** getParentElement: the row */
    default g ĝ() {
        // The cast requires the parent element to implement g.
        return (g) element().getParentElement();
    }

    /** setReadOnly */
    default void i(boolean readOnly) {
        element().setReadOnly(readOnly);
    }

    /** isReadOnly */
    default boolean ↁ() {
        return element().isReadOnly();
    }

    /** isReadOnlyByDefault */
    default boolean ⅾ() {
        return element().isReadOnlyByDefault();
    }

    /** setError */
    default void h(String key) {
        element().setError(key);
    }

    /** setErrorWithParams */
    default void A(String key, String[] params) {
        element().setErrorWithParams(key, params);
    }

    /** setErrorWithParams of a message */
    default void A(ch.talterio.jastine.K.C message) {
        // Spreads a message's key and params into the same call that the two-argument A makes.
        element().setErrorWithParams(message.getKey(), message.getParams());
    }

}
