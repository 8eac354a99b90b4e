/*
 * Gives a table the key-based names a security builder expects, and reaches the fields of the row
 * that owns it.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * A table (a securities table or a sub-table of a row) under the names the eStA security builder
 * uses (one of ch.talterio.jastine.elements.TableElement).
 */
public interface CharacterTable extends ch.talterio.jastine.data.DataTable {

    String getKey();

    default String getTableName() {
        return getKey();
    }

    /** The field of that key of the row the table belongs to (a number as a NumberField, see Row.getField). */
    default Object getField(String key) {
        // The implementer must be an Element whose parent is a Row; each call wraps that parent
        // anew.
        return new Row((ch.talterio.jastine.elements.Row) ((Element) this).getParentElement()).getField(key);
    }

}
