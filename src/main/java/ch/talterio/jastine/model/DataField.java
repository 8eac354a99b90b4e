/*
 * Wraps one element for the transfer layer. of picks the table subtype for tables, reads go to the
 * element's double value, and writes go through setValue, which turns booleans into numbers.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.TableElement;
import ch.talterio.jastine.transfer.DataTable;

/**
 * An element of a row as the transfer layer sees it (a view on jastine.elements.Element): its
 * number, and writes of a value. Yes/no values are written as 1 or 0.
 */
public class DataField {

    private final Element element;

    protected DataField(Element element) {
        this.element = element;
    }

    /** The view on the element: a DataTable for a table, else a DataField; null for null. */
    public static DataField of(Element element) {
        if (element == null) {
            return null;
        }
        // A table gets the transfer DataTable, so callers can test the result's type to tell
        // tables from plain fields.
        return element instanceof TableElement ? new DataTable((TableElement) element) : new DataField(element);
    }

    public Element getElement() {
        return element;
    }

    public double getDouble() {
        return element.getDoubleValue();
    }

    public void setInt(int value) {
        setValue(Integer.valueOf(value));
    }

    public void setValue(Object value) {
        if (value instanceof Boolean) {
            // Example: true becomes 1.0 and false becomes 0.0; every other value, including the
            // Integer from setInt, passes through unchanged.
            value = Double.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        element.setValue(value);
    }

}
