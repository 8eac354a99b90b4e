/*
 * A model field that also takes a value and a status, and that reads its date from the element
 * behind it.
 */
package ch.talterio.jastine.model;

/**
 * A field whose value and status can be set.
 */
public interface ValueField extends Field, FieldModel {

    void setValue(Object value);

    void setStatus(int status);

    double getDoubleValue();

    /** The date the field holds; null when it holds none. */
    @Override
    default ch.talterio.jfw.util.date.CalendarDate getDate() {
        // Casts itself to Element, so an implementer that is not one fails here with
        // ClassCastException.
        Object current = ((ch.talterio.jastine.elements.Element) this).currentValue();
        return current instanceof java.util.Calendar
                ? ch.talterio.jfw.util.date.CalendarDate.of((java.util.Calendar) current) : null;
    }

}
