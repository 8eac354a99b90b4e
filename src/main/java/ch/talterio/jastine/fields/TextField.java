/*
 * Wraps StringElement so that form fields override named hooks. The final validate, addListeners
 * and removeListeners forward to validate(InputValue), attach and detach. getStringValue reports
 * getFormatedValue, which by default returns the element's own text.
 */
package ch.talterio.jastine.fields;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.StringElement;
import ch.talterio.jfw.tools.InputValue;
import ch.talterio.jfw.tools.ValueChange;

/**
 * StringElement under the names of the form fields: getFormatedValue is the calculation.
 */
public class TextField extends StringElement {

    public void setFieldName(String name) {
        setKey(name);
    }

    public void setMaxLength(int length) {
        setLength(length);
    }

    @Override
    public String getStringValue() {
        // Overriding getFormatedValue therefore changes the text that every reader of
        // getStringValue sees.
        return getFormatedValue();
    }

    public String getFormatedValue() {
        return super.getStringValue();
    }

    @Override
    public final boolean validate(ValueChange change) {
        return validate(InputValue.of(change));
    }

    public boolean validate(InputValue input) {
        // The default check is the element's own, with the input passed on as a ValueChange.
        return super.validate((ValueChange) input);
    }

    @Override
    public final void addListeners() {
        attach();
    }

    @Override
    public final void removeListeners() {
        detach();
    }

    public void attach() {
    }

    public void detach() {
    }

    public Element getField(String key) {
        return getElement(key);
    }

}
