/*
 * jfw.components.TitleBar under the same simple name in this package; it adds only a serial
 * version.
 */
package ch.talterio.jfw.component;

/**
 * The title line of a dialog (jfw.components.TitleBar) under the name of the 002 dialog frame.
 */
public class TitleBar extends ch.talterio.jfw.components.TitleBar {

    private static final long serialVersionUID = 1L;

}
