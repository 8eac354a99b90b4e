/*
 * Gives the fields' TextField the model's names: setName sets the key, and attach, detach and
 * validate pass through overridable hooks on their way to the parent.
 */
package ch.talterio.jastine.model;

/**
 * StringElement under the names of the model fields: calculateText is the calculation.
 */
public class TextField extends ch.talterio.jastine.fields.TextField {

    public void setName(String name) {
        setKey(name);
    }

    public String calculateText() {
        return super.getFormatedValue();
    }

    @Override
    public String getFormatedValue() {
        return calculateText();
    }

    @Override
    public boolean validate(ch.talterio.jfw.tools.InputValue input) {
        return validate(ch.talterio.jfw.tools.ValueEvent.of(input));
    }

    public boolean validate(ch.talterio.jfw.tools.ValueEvent evt) {
        return super.validate(ch.talterio.jfw.tools.InputValue.of(evt));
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

}
