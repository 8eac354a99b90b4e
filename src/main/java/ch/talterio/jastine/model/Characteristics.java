/*
 * Adapts RowView: bind points it at a row, assign writes a field with notification on, and
 * getChild returns the element of a path.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.data.RowView;
import ch.talterio.jastine.elements.Element;

/**
 * The row view under the names the eStA security builder uses: bound to a row, it writes its fields
 * and hands out its sub-tables.
 */
public class Characteristics extends RowView {

    public void bind(CharacterRow row) {
        // The CharacterRow must be an elements Row, or the cast fails.
        setRow((ch.talterio.jastine.elements.Row) row);
    }

    public void assign(String path, Object value) {
        setValue(path, value, true);
    }

    /** The values are written as they are set: nothing is left to write. */
    public void commit() {
    }

    /** The element of the path (a sub-table is a CharacterTable). */
    public Object getChild(String path) {
        Element child = getElement(path);
        return child;
    }

}
