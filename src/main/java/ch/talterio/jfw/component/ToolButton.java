/*
 * ActionButton under the name ToolButton; it adds only a serial version and inherits the text keys
 * and behaviours.
 */
package ch.talterio.jfw.component;

import ch.talterio.jfw.components.ActionButton;

/**
 * The tool button of an action (ActionButton) under the name of the 002 dialog frame.
 */
public class ToolButton extends ActionButton {

    private static final long serialVersionUID = 1L;

}
