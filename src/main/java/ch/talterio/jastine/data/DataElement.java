/*
 * Needs only stringValue, getBooleanValue and getText from an implementation; getStringValue and
 * isTrue are defaults that pass straight to the first two.
 */
package ch.talterio.jastine.data;

/**
 * An element of the tax model (ch.talterio.jastine.elements.Element) under the names of the data
 * nodes: its value as text and as yes/no.
 */
public interface DataElement {

    String stringValue();

    boolean getBooleanValue();

    String getText();

    default String getStringValue() {
        return stringValue();
    }

    default boolean isTrue() {
        return getBooleanValue();
    }

}
