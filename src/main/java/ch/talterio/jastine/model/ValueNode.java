/*
 * numericValue only returns getDoubleValue, so implementers supply that one method.
 */
package ch.talterio.jastine.model;

/**
 * A value node of the tax model (ch.talterio.jastine.elements.Element): numericValue is its value
 * as a number (0 when empty).
 */
public interface ValueNode {

    double getDoubleValue();

    default double numericValue() {
        return getDoubleValue();
    }

}
