/*
 * Gives a default getValue that casts the implementing object to V.B and returns its A(), so only
 * a V.B can use it.
 */
package ch.talterio.jfw.collection;

/**
 * An entry of a keyed list under the names of the search (one of ch.talterio.jfw.V.B).
 */
public interface ListEntry {

    /** The object the entry stands for, e.g. the Country. */
    default Object getValue() {
        return ((ch.talterio.jfw.V.B) this).A();
    }

}
