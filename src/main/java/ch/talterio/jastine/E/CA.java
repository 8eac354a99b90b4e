package ch.talterio.jastine.E;

import ch.talterio.jastine.model.SecurityEntry;

/**
 * The position the dialog edits (SecurityEntry) under the obfuscated names of 006/009: A(path) the
 * value, E(path) the element, A(path, value, fire) a new value.
 */
public class CA extends SecurityEntry {

    public CA(ch.talterio.jastine.elements.Row row) {
        super(row);
    }

    public Object A(String path) {
        return getValue(path);
    }

    public Object E(String path) {
        return getElement(path);
    }

    public void A(String path, Object value, boolean fire) {
        setValue(path, value, fire);
    }
}
