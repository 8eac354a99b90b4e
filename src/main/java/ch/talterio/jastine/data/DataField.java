/*
 * Combines ValueField and table Field and adds defaults built on getObjectValue, getDoubleValue
 * and markAsDefault, so an implementation supplies only those.
 */
package ch.talterio.jastine.data;

import java.util.Calendar;

import ch.talterio.jfw.util.date.SimpleDate;

/**
 * A field of the tax model (ch.talterio.jastine.elements.Element) under the names of the 003
 * tax-value controller: getDate the date of a date field, getDouble the number, fireChanged marks
 * the value as a default rather than the user's.
 */
public interface DataField extends ch.talterio.jastine.model.ValueField, ch.talterio.jastine.table.Field {

    /** The date of a date field; null when empty or no date. */
    @Override
    default SimpleDate getDate() {
        Object value = getObjectValue();
        // Only a Calendar value becomes a date; a Double, a String or any other object gives null.
        return value instanceof Calendar ? SimpleDate.of((Calendar) value) : null;
    }

    default double getDouble() {
        return getDoubleValue();
    }

    default void fireChanged() {
        markAsDefault();
    }

}
