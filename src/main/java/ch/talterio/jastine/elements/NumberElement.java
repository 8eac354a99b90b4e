/*
 * Keeps a number twice: the converted object in value and its double in numberValue, so an empty
 * field reads 0 while value stays null. Subclasses override getNumberValue with a calculation.
 * currentValue, isDefined and getText compare that calculation with the stored number, or format
 * it.
 */
package ch.talterio.jastine.elements;

import java.text.DecimalFormat;

/**
 * A number field. getNumberValue is the calculation a field may override; super.getNumberValue()
 * gives the stored or entered value (0 when empty).
 */
public class NumberElement extends Element implements ch.talterio.jastine.model.DecimalField,
        ch.talterio.jastine.number.NumberValue {

    /** The stored number, 0 while the field is empty. */
    protected double numberValue;

    public double getNumberValue() {
        return numberValue;
    }

    @Override
    public void setValue(Object newValue) {
        Object number = ch.talterio.jfw.tools.ValueChange.toDouble(newValue);
        // A non-number input, e.g. null or text, sets numberValue to 0.
        numberValue = number instanceof Number ? ((Number) number).doubleValue() : 0;
        super.setValue(number);
    }

    /**
     * Stored, or calculated: a field whose calculation gives another number than the stored one
     * (a tax value from rate and foreign value) has a value, unless the user's entry overrides it.
     */
    @Override
    public boolean isDefined() {
        // E.g. an empty field (value null, numberValue 0) whose calculation gives 250 is defined,
        // unless FLAG_OVERRIDE is set.
        return super.isDefined() || !isFlag(FLAG_OVERRIDE) && getNumberValue() != numberValue;
    }

    /** The calculation, or the stored value where the user's entry overrides it (status 11). */
    @Override
    public Object currentValue() {
        if ((getFlags() & (FLAG_CALCULATED | FLAG_OVERRIDE)) == FLAG_OVERRIDE) {
            // An empty overriding field returns null, not 0.
            return value == null ? null : Double.valueOf(numberValue);
        }
        return Double.valueOf(getNumberValue());
    }

    /** The shown number: empty while nothing is stored or calculated. */
    @Override
    public String getText() {
        if (value == null && getNumberValue() == 0 && !isFlag(FLAG_CALCULATED)) {
            return "";
        }
        Object current = currentValue();
        if (current == null) {
            return "";
        }
        // 1234.56 shows as "1234.56" under the default "0.##", and as "1235" with decimals 0.
        DecimalFormat decimalFormat = new DecimalFormat(getFormat() != null ? getFormat() : "0.##");
        if (getDecimals() >= 0) {
            decimalFormat.setMaximumFractionDigits(getDecimals());
        }
        return decimalFormat.format(((Number) current).doubleValue());
    }

}
