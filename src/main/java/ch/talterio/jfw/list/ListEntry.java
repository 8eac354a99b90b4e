/*
 * Immutable keyed-list entry holding a numeric key, a display name, a short code and the object it
 * represents, all fixed at construction.
 */
package ch.talterio.jfw.list;

/**
 * An entry of a keyed list: numeric key, name, code and the object it stands for. The EWS reader
 * builds its entries under this name; the lists hold jfw.V.B, which extends it.
 */
public class ListEntry {

    private final int key;
    private final String name;
    private final String code;
    private final Object object;

    public ListEntry(int key, String name, String code, Object object) {
        this.key = key;
        this.name = name;
        this.code = code;
        this.object = object;
    }

    public int getKey() {
        return key;
    }

    /** The object, as the choice lists ask for it. */
    public Object getObject() {
        return object;
    }

    /**
     * Returns the same reference as getObject, so callers asking by either name get the identical
     * object.
     */
    public Object getValue() {
        return object;
    }

    /** The code, e.g. "CH" or "USD". */
    public String code() {
        return code;
    }

    /**
     * Swing renderers show an element through toString by default, so the name is what appears on
     * screen.
     */
    @Override
    public String toString() {
        return name;
    }
}
