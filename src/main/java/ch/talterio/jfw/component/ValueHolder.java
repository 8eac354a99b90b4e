/*
 * jfw.components.ValueHolder under the same simple name in this package; both constructors, with
 * and without a title, hand straight to the superclass.
 */
package ch.talterio.jfw.component;

/**
 * jfw.components.ValueHolder under the name of the 002 security panel.
 */
public class ValueHolder extends ch.talterio.jfw.components.ValueHolder {

    private static final long serialVersionUID = 1L;

    public ValueHolder() {
        super();
    }

    public ValueHolder(String title) {
        super(title);
    }

}
