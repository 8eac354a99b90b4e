package ch.talterio.jfw.components;

/**
 * A plain panel of a form (FormPanel) under the name of the 002 income base panel.
 */
public class ValueHolder extends FormPanel {

    private static final long serialVersionUID = 1L;

}
