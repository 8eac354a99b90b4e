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

    /** The table's own element of that key; a table holds rows only, so it has none. */
    default Element getField(String key) {
        return null;
    }

}
