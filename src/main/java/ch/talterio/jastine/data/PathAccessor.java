/*
 * Resolves string paths from the root set by setRoot to elements, and reads values, changed flags,
 * value classes and formats through them. Every reader but getType goes through getNode, so a path
 * it cannot resolve gives null or false.
 */
package ch.talterio.jastine.data;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Date;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.model.RowAccessor;

/**
 * The row accessor (RowAccessor) under the name of the 002 tables, rooted at a row or at a table:
 * the paths are "child(KEY)" in a row, "rowAt[i]" a row of the table and "rowAt[i].child(KEY)" a
 * field of it.
 */
public class PathAccessor extends RowAccessor {

    private Element root;

    /** Roots the accessor at a table or a row of the tax model. */
    public void setRoot(Object root) {
        this.root = (Element) root;
        if (root instanceof Row) {
            // Only a row root is also attached to the inherited RowAccessor; a table root is
            // merely stored. A root that is not an Element throws ClassCastException.
            attach(new ch.talterio.jastine.model.Row((Row) root));
        }
    }

    /** The row or field of the path; null when there is none. */
    public Element getNode(String path) {
        Element node = root;
        String rest = path;
        if (rest.startsWith("rowAt[")) {
            int end = rest.indexOf(']');
            int index = Integer.parseInt(rest.substring("rowAt[".length(), end).trim());
            // rowAt needs a TableElement root, otherwise ClassCastException; an index at or past
            // the row count yields null, so rowAt[5] on three rows gives null.
            node = index < ((TableElement) root).getRowCount() ? ((TableElement) root).getRowAt(index) : null;
            rest = rest.substring(end + 1);
            if (rest.startsWith(".")) {
                rest = rest.substring(1);
            }
        }
        if (node == null || rest.isEmpty()) {
            return node;
        }
        // Trace of rowAt[2].child(ABC_NX): index 2, the rest .child(ABC_NX) loses its dot, the key
        // becomes ABC_NX, and row 2's child of that key is returned. An empty path returns the
        // root itself.
        String key = rest.startsWith("child(") ? rest.substring("child(".length(), rest.length() - 1) : rest;
        return node.getChildElement(key);
    }

    /** The value the field shows (Double, String, Calendar); null when empty or unknown. */
    @Override
    public Object getValue(String path) {
        Element node = getNode(path);
        return node == null ? null : node.currentValue();
    }

    /** The field was changed since it was read from the list. */
    public boolean isDirty(String path) {
        Element node = getNode(path);
        return node != null && node.isModified();
    }

    /** The class of the field's values by the type of its key: N Double, B Boolean, Dt Date, others String. */
    public Class getType(String path) {
        String key = path.substring(path.lastIndexOf('(') + 1, path.endsWith(")") ? path.length() - 1 : path.length());
        // Letters are read from index 4: ABC_NX gives Double, ABC_DtY gives Date, and a key of
        // four characters or fewer is tested whole. No element lookup happens, so unknown fields
        // still get a type.
        String type = key.length() > 4 ? key.substring(4) : key;
        return type.startsWith("N") ? Double.class : type.startsWith("B") ? Boolean.class
                : type.startsWith("Dt") ? Date.class : String.class;
    }

    /** The format of a number field that has one; null for the widget's own. */
    public Format getFormat(String path) {
        Element node = getNode(path);
        // A new DecimalFormat is built from the element's pattern on each call.
        return node == null || node.getFormat() == null ? null : new DecimalFormat(node.getFormat());
    }

}
