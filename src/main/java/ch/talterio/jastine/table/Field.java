/*
 * getBoolean only returns getBooleanValue; implementers supply the text, number and yes/no
 * readings.
 */
package ch.talterio.jastine.table;

/**
 * A cell of a row of the securities list (one of ch.talterio.jastine.elements.Element).
 */
public interface Field {

    String stringValue();

    double getDoubleValue();

    boolean getBooleanValue();

    default boolean getBoolean() {
        return getBooleanValue();
    }

}
