package ch.talterio.jfw.gui;

/**
 * jfw.components.ValueHolder under the name of the 002 tax-value panel.
 */
public class ValueHolder extends ch.talterio.jfw.components.ValueHolder {

    private static final long serialVersionUID = 1L;

}
