/*
 * Declares a subclass of the jfw.ui IconButton that adds no behaviour of its own.
 */
package ch.talterio.jfw.components;

/**
 * The search button (jfw.ui.IconButton) under the name of the 002 security panel.
 */
public class DefaultButton extends ch.talterio.jfw.ui.IconButton {

    private static final long serialVersionUID = 1L;

}
