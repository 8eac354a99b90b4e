/*
 * Marks a form field and tells whether it currently holds a value.
 */
package ch.talterio.jastine.fields;

/**
 * A field of the tax model under the names of the form fields (one of ch.talterio.jastine.elements.Element).
 */
public interface Field {

    boolean hasValue();

}
