/*
 * Wraps an elements Row for the IUP calculation, handing out its fields in the form that
 * calculation uses and reading numbers and dates straight from the row.
 */
package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jastine.elements.TableElement;

/**
 * A row of the tax model (jastine.elements.Row) under the names of the IUP calculation: getField
 * gives a table as a model Table and a number as a NumberField (a date field is a DateField itself); getId is the
 * row itself.
 */
public class Row {

    private final ch.talterio.jastine.elements.Row row;

    public Row(ch.talterio.jastine.elements.Row row) {
        this.row = row;
    }

    public ch.talterio.jastine.elements.Row getRow() {
        return row;
    }

    public Object getField(String key) {
        Element element = row.getChildElement(key);
        // Example: a sub-table key gives a new Table, and a plain NumberElement key gives a
        // NumberView. A model NumberField, or any other element, comes back as itself.
        if (element instanceof TableElement) {
            return new Table((TableElement) element);
        } else if (element instanceof NumberElement && !(element instanceof NumberField)) {
            return new NumberView(element);
        }
        return element;
    }

    public double getDouble(String key) {
        return row.getDouble(key);
    }

    public ch.talterio.jfw.types.date.CalendarDate getDate(String key) {
        return row.getDate(key);
    }

    /** A row taken out of its table is gone; a row in it counts. */
    public boolean isDeleted() {
        // Always false here, so the row is treated as present.
        return false;
    }

    public Object getId() {
        // Table.removeRow casts this id back to the elements Row.
        return row;
    }

    /** A number field of the row as a model NumberField: it reads the field, a value set on it goes to the field. */
    private static class NumberView extends NumberField {

        private final Element field;

        NumberView(Element field) {
            this.field = field;
        }

        @Override
        public double calculateValue() {
            return field.getDoubleValue();
        }

        @Override
        public void setValue(Object newValue) {
            field.setValue(newValue);
        }
    }
}
