/*
 * Reads a securities row's fields and values by key; the eStA defaults lean on the implementing
 * element.
 */
package ch.talterio.jastine.table;

/**
 * A row of the securities list (one of ch.talterio.jastine.elements.Row).
 */
public interface Row {

    Field getField(String key);

    double getDouble(String key);

    Table getTable();

    boolean isConfirmed();

    // === eStA delete (EStaDeleteHandler): values by key, the row's id and index
    String getString(String key);

    /** Whether the field of the key holds a value. */
    default boolean hasValue(String key) {
        Field field = getField(key);
        // False when the key has no field or the field is not an Element; otherwise isDefined
        // decides.
        return field instanceof ch.talterio.jastine.elements.Element
                && ((ch.talterio.jastine.elements.Element) field).isDefined();
    }

    /** An id of the row, the same as long as the row lives. */
    default String getId() {
        // Taken from the identity hash in hex, so it stays fixed for this object, though two rows
        // can share it.
        return Integer.toHexString(System.identityHashCode(this));
    }

    default int getIndex() {
        return ((ch.talterio.jastine.elements.Row) this).getRowIndex();
    }

}
