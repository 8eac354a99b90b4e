/*
 * Declares a subclass of BasePanel that adds nothing of its own.
 */
package ch.talterio.jfw.components;

/**
 * A plain panel of a form; the panel under the name the dialog base uses.
 */
public class FormPanel extends BasePanel {

    private static final long serialVersionUID = 1L;

}
