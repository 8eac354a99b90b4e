/*
 * jfw.components.ScrollPanel under the same simple name in this package; it adds only a serial
 * version.
 */
package ch.talterio.jfw.component;

/**
 * The scroll pane (jfw.components.ScrollPanel) under the name of the 002 dialog frame.
 */
public class ScrollPanel extends ch.talterio.jfw.components.ScrollPanel {

    private static final long serialVersionUID = 1L;

}
