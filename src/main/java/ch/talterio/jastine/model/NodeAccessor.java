/*
 * Extends RowAccessor with the names the search uses. All writes pass through the overridden
 * setValue, which turns yes/no values into 1.0 or 0.0 before storing them.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * The row accessor (RowAccessor) under the names of the search: bindTo points it at a row (the
 * position or one of its income rows), setCellValue/putValue write a field by path, findComponent
 * and getField give the element itself (a table as the table element). A yes/no value is stored
 * as 1 or 0, the number the yes/no fields hold.
 */
public class NodeAccessor extends RowAccessor {

    public NodeAccessor() {
    }

    public NodeAccessor(ch.talterio.jastine.elements.Row row) {
        super(row);
    }

    public void bindTo(DataRecord row) {
        // The record must be an elements Row; it is wrapped so that attach can unwrap it.
        attach(new Row((ch.talterio.jastine.elements.Row) row));
    }

    @Override
    public void setValue(String path, Object value, boolean notify) {
        super.setValue(path, value instanceof Boolean ? Double.valueOf(((Boolean) value) ? 1 : 0) : value, notify);
    }

    public void putValue(String path, Object value) {
        // Writes with the notify flag off.
        setValue(path, value, false);
    }

    public void setCellValue(String path, Object value, boolean notify) {
        setValue(path, value, notify);
    }

    /** The field of the key, as the form of the row shows it. */
    public Element findComponent(String key) {
        // Strips the child( wrapper, so "child(WV0_NMenge)" becomes "WV0_NMenge". Unlike
        // getElement, a table comes back as its element, not as a Table.
        return getRow().getElement(key.startsWith("child(") ? key.substring(6, key.length() - 1) : key);
    }

    public Element getField(String path) {
        return findComponent(path);
    }

}
