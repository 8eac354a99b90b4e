/*
 * Declares a single call, setModified, through which a writer sets a field's changed flag.
 */
package ch.talterio.jastine.data;

/**
 * A field of the tax model (ch.talterio.jastine.elements.Element) under the name of the 003 form
 * controller, which marks a value it wrote as changed.
 */
public interface NumberValue {

    void setModified(boolean modified);

}
