/*
 * Wraps NumberElement so that form fields override named hooks instead of the element's own
 * methods. The final validate, verify, addListeners and removeListeners forward to the overridable
 * validate(InputValue), validateDependencies, attach and detach. Reads run the other way:
 * getNumberValue asks the overridable getDoubleValue, which by default returns the element's
 * stored number.
 */
package ch.talterio.jastine.fields;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jastine.elements.Row;
import ch.talterio.jfw.tools.InputValue;
import ch.talterio.jfw.tools.ValueChange;

/**
 * NumberElement under the names of the form fields: getDoubleValue is the calculation,
 * validate(InputValue) the check on entry, validateDependencies the check at commit, attach and
 * detach the listener hooks.
 */
public class NumberField extends NumberElement {

    /** The value of the field when the entry under validation began. */
    protected double currentValue;

    public void setFieldName(String name) {
        setKey(name);
    }

    public void setMaxLength(int length) {
        setLength(length);
    }

    @Override
    public double getNumberValue() {
        return getDoubleValue();
    }

    @Override
    public double getDoubleValue() {
        return super.getNumberValue();
    }

    @Override
    public final boolean validate(ValueChange change) {
        // Records the value from before this entry, so an overriding validate(InputValue) can
        // compare it with the new input.
        currentValue = numberValue;
        return validate(InputValue.of(change));
    }

    public boolean validate(InputValue input) {
        // The InputValue is passed on as the ValueChange that the element's own check expects.
        return super.validate((ValueChange) input);
    }

    @Override
    public final boolean verify(ValueChange change) {
        return validateDependencies(InputValue.of(change));
    }

    public boolean validateDependencies(InputValue input) {
        // There is no cross-field rule by default, so the commit check always passes.
        return true;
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

    public double getFieldNumber(String key) {
        return getNumber(key);
    }

    public Row getRecord() {
        // The parent must be a Row, or the cast fails.
        return (Row) getParentElement();
    }

    public void showMessage(String key) {
        setError(key);
    }

    public void showError(String key, String[] params) {
        setErrorWithParams(key, params);
    }

}
