/*
 * A model field that other elements can listen to, with its modified state, its numeric value and
 * whether it holds a value.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A field of the tax model under the names of the model fields (one of ch.talterio.jastine.elements.Element).
 */
public interface Field {

    void addListener(Element listener);

    void removeListener(Element listener);

    boolean isModified();

    double getNumberValue();

    boolean hasValue();

}
