/*
 * Implementers supply a few plain accessors, and the default methods build the other names on top
 * of them.
 */
package ch.talterio.jastine.model;

/**
 * A field of the tax model (ch.talterio.jastine.elements.Element) under the names of the field
 * models: getDate is the date of a date field, getString the text of the value, isChecked the yes/no value, markAsDefault marks the
 * value as a default rather than the user's.
 */
public interface FieldModel {

    String stringValue();

    double getDoubleValue();

    boolean getBooleanValue();

    void setUserDefined(boolean userDefined);

    Object getObjectValue();

    /** The date of a date field; null when empty or no date. */
    default ch.talterio.jfw.util.date.DateValue getDate() {
        Object value = getObjectValue();
        // Anything that is not a Calendar, null included, gives null.
        if (!(value instanceof java.util.Calendar)) {
            return null;
        }
        java.util.Calendar date = (java.util.Calendar) value;
        // The month is passed on as Calendar gives it, counting January as 0; DateValue receives
        // it unchanged.
        return new ch.talterio.jfw.util.date.DateValue(date.get(java.util.Calendar.YEAR),
                date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    default String getString() {
        return stringValue();
    }

    default boolean isChecked() {
        return getBooleanValue();
    }

    default void markAsDefault() {
        // Only the user flag is cleared; the value itself stays.
        setUserDefined(false);
    }

}
