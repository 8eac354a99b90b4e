/*
 * jfw.components.DefaultButton under the same simple name in this package; nothing is added.
 */
package ch.talterio.jfw.component;

/**
 * jfw.components.DefaultButton under the name of the 002 security panel.
 */
public class DefaultButton extends ch.talterio.jfw.components.DefaultButton {

    private static final long serialVersionUID = 1L;

}
