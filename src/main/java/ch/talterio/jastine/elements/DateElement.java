/*
 * Holds a date, converting an incoming java.util.Date to CalendarDate in setValue. The current
 * date is shown formatted, or as empty text.
 */
package ch.talterio.jastine.elements;

import ch.talterio.jfw.types.date.CalendarDate;

/**
 * A date field. getDateValue is the calculation a field may override; super.getDateValue() gives
 * the stored or entered date.
 */
public class DateElement extends Element implements ch.talterio.jastine.model.DateField {

    public CalendarDate getDateValue() {
        return value instanceof java.util.Calendar ? CalendarDate.of((java.util.Calendar) value) : null;
    }

    @Override
    public void setValue(Object newValue) {
        super.setValue(newValue instanceof java.util.Date ? new CalendarDate((java.util.Date) newValue) : newValue);
    }

    @Override
    public Object currentValue() {
        // Only a status with OVERRIDE and without CALCULATED, e.g. 11 (1+2+8), returns the stored
        // value. Status 13 (1+4+8) or 5 still goes through getDateValue.
        if ((getFlags() & (FLAG_CALCULATED | FLAG_OVERRIDE)) == FLAG_OVERRIDE) {
            return value;
        }
        return getDateValue();
    }

    @Override
    public String getText() {
        Object current = currentValue();
        return current instanceof CalendarDate ? ((CalendarDate) current).format(null) : "";
    }

}
