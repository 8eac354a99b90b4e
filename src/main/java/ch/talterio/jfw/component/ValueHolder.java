package ch.talterio.jfw.component;

import ch.talterio.jfw.components.FormPanel;

/**
 * A plain panel of a form (FormPanel) under the name of the 002 dialog frame.
 */
public class ValueHolder extends FormPanel {

    private static final long serialVersionUID = 1L;

}
