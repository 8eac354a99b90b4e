/*
 * A settable date field: getSelectedDate forwards to getDate, and commitEdit does nothing.
 */
package ch.talterio.jastine.model;

/**
 * A date field of the tax model under the names of the model fields (one of
 * ch.talterio.jastine.elements.DateElement).
 */
public interface DateField extends ValueField {

    /** The date the field holds; null when it holds none. */
    default ch.talterio.jfw.util.date.CalendarDate getSelectedDate() {
        // Whatever getDate returns, null included, is handed back unchanged.
        return getDate();
    }

    /** Takes pending input into the value; the tax model holds no pending input. */
    default void commitEdit() {
    }

}
