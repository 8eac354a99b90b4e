package ch.talterio.jfw.components;

/**
 * The button of the forms (ActionButton) under the name of the 002 income base panel.
 */
public class DefaultButton extends ActionButton {

    private static final long serialVersionUID = 1L;

}
