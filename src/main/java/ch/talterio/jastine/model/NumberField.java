/*
 * Layers the model-field names over the form-field NumberField. Each form hook forwards to a model
 * hook, and each model hook's default calls back into the form layer, so a subclass may override
 * either name. Reads follow getDoubleValue to calculateValue to the stored number.
 */
package ch.talterio.jastine.model;

import ch.talterio.jfw.tools.ValueEvent;

/**
 * NumberElement under the names of the model fields: calculateValue is the calculation,
 * validate(ValueEvent) the check on entry, validateOnCommit the check at commit,
 * registerListeners/unregisterListeners the listener hooks.
 */
public class NumberField extends ch.talterio.jastine.fields.NumberField {

    /** The value a transfer (import) writes to mark its own writes; no entry of the user. */
    public static final double TRANSFER_MARKER = -Double.MAX_VALUE;

    public void setName(String name) {
        setKey(name);
    }

    public double calculateValue() {
        return super.getDoubleValue();
    }

    @Override
    public double getDoubleValue() {
        // The form layer's getNumberValue asks getDoubleValue, so overriding calculateValue
        // changes what every reader sees.
        return calculateValue();
    }

    @Override
    public boolean validate(ch.talterio.jfw.tools.InputValue input) {
        return validate(ValueEvent.of(input));
    }

    public boolean validate(ValueEvent evt) {
        // The ValueEvent is turned back into an InputValue for the element's own check; overriding
        // validate(ValueEvent) puts a model check into the entry path.
        return super.validate(ch.talterio.jfw.tools.InputValue.of(evt));
    }

    @Override
    public boolean validateDependencies(ch.talterio.jfw.tools.InputValue input) {
        return validateOnCommit(ValueEvent.of(input));
    }

    public boolean validateOnCommit(ValueEvent evt) {
        return true;
    }

    @Override
    public void attach() {
        registerListeners();
    }

    @Override
    public void detach() {
        unregisterListeners();
    }

    public void registerListeners() {
        super.attach();
    }

    public void unregisterListeners() {
        super.detach();
    }

    /** Reads the field once, so that it is built before it is used. */
    public void loadField(String key) {
        // The result is discarded; only the lookup's side effect of building the element counts.
        getElement(key);
    }

    public DataRecord getOwner() {
        return (DataRecord) getParentElement();
    }

    public void showError(String key) {
        setError(key);
    }

    public void showFormattedError(String key, String[] params) {
        setErrorWithParams(key, params);
    }

    // === eStA import: the value set as it is
    public void setFieldValue(Object value) {
        setValue(value);
    }

}
