/*
 * Fills a tax-model row by path. setValue strips a "child(" wrapper from the path, looks the
 * element up in the row, and stores the converted value. setRow must come first, since getElement
 * reads the row without a null check.
 */
package ch.talterio.jastine.data;

import java.math.BigDecimal;
import java.math.BigInteger;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;

/**
 * Writes the fields of one row by path ("child(WV0_CName)"): the view the eStA importers fill a
 * new row through. Numbers (BigDecimal, Integer, ...) are stored as Double, yes/no as 1 or 0, dates
 * and texts as they are.
 */
public class RowView {

    private Row row;

    public void setRow(Row row) {
        this.row = row;
    }

    protected Row getRow() {
        return row;
    }

    /** Stores the value in the field of the path; the flag (the value counts as set) is always so. */
    public void setValue(String path, Object value, boolean set) {
        Element field = getElement(path);
        // A path the row has no element for is dropped without an error.
        if (field != null) {
            field.setValue(toStored(value));
        }
    }

    public void putValue(String path, Object value) {
        setValue(path, value, true);
    }

    /** The element of the path, in the row or its sub-tables; null when the row has none. */
    protected Element getElement(String path) {
        // For "child(WV0_CName)", substring(6, length - 1) drops the six characters of "child("
        // and the closing parenthesis, giving "WV0_CName". Any other path is used as the key
        // itself.
        String key = path.startsWith("child(") ? path.substring(6, path.length() - 1) : path;
        return row.getChildElement(key);
    }

    private static Object toStored(Object value) {
        if (value instanceof Boolean) {
            return Double.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        // Any Number, e.g. BigDecimal 12.50, becomes the Double 12.5. Texts, dates and null pass
        // through unchanged.
        if (value instanceof BigDecimal || value instanceof BigInteger || value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        return value;
    }

}
