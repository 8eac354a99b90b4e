/*
 * Declares one call, reading a field's value as a double.
 */
package ch.talterio.jastine.data;

/**
 * A number field of the tax model under the name of the 002 panels (implemented by Element).
 */
public interface NumericValue {

    double getDoubleValue();

}
