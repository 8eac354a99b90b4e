/*
 * Adds nothing to the types.date DateValue; the constructor passes year, zero-based month and day
 * straight on.
 */
package ch.talterio.jfw.type.date;

/**
 * The date of a tax-model field (types.date.DateValue) under the name of 010's income page.
 */
public class DateValue extends ch.talterio.jfw.types.date.DateValue {

    private static final long serialVersionUID = 1L;

    public DateValue(int year, int month, int day) {
        super(year, month, day);
    }

}
