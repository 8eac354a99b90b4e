/*
 * Holds text. currentValue returns the raw stored value for an overriding status such as 11;
 * otherwise it returns getStringValue, which subclasses may calculate.
 */
package ch.talterio.jastine.elements;

/**
 * A text field. getStringValue is the calculation a field may override; super.getStringValue()
 * gives the stored or entered text.
 */
public class StringElement extends Element {

    public String getStringValue() {
        return value == null ? null : value.toString();
    }

    @Override
    public Object currentValue() {
        if ((getFlags() & (FLAG_CALCULATED | FLAG_OVERRIDE)) == FLAG_OVERRIDE) {
            return value;
        }
        return getStringValue();
    }

}
