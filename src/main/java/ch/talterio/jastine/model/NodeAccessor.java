package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;

/**
 * Reads and writes the fields of one row of the tax model by path: "child(WV0_CName)" is the
 * field WV0_CName of the row (or of the rows its table belongs to), "child(A).child(B)" the field
 * B of the element A. A yes/no value is stored as 1 or 0, the number the yes/no fields hold.
 */
public class NodeAccessor {

    private Element node;

    public NodeAccessor() {
    }

    public NodeAccessor(Element node) {
        this.node = node;
    }

    /** The row (or element) the paths start from. */
    public void bindTo(Object node) {
        this.node = (Element) node;
    }

    public Element getNode() {
        return node;
    }

    /** The element of the path; null when there is none. */
    public Element getElement(String path) {
        Element element = node;
        for (String part : path.split("\\.")) {
            String key = part.startsWith("child(") && part.endsWith(")") ? part.substring(6, part.length() - 1) : part;
            element = element == null ? null : element.getElement(key);
        }
        return element;
    }

    /** The field of the key, as the form of the row shows it. */
    public Element findComponent(String key) {
        return getElement(key);
    }

    /** The field of the path (the form's name for getElement). */
    public Element getField(String path) {
        return getElement(path);
    }

    public Object getValue(String path) {
        Element element = getElement(path);
        return element == null ? null : element.getObjectValue();
    }

    /** Writes the value into the field of the path; the fields that read it recompute. */
    public void setValue(String path, Object value, boolean notify) {
        getElement(path).setValue(value instanceof Boolean ? Double.valueOf(((Boolean) value) ? 1 : 0) : value);
    }

    public void putValue(String path, Object value) {
        setValue(path, value, false);
    }

    public void setCellValue(String path, Object value, boolean notify) {
        setValue(path, value, notify);
    }

}
