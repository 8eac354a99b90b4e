/*
 * jfw.components.HintPanel under the same simple name in this package; it adds only a serial
 * version.
 */
package ch.talterio.jfw.component;

/**
 * The hint box of the forms (jfw.components.HintPanel) under the name of the 002 dialog frame.
 */
public class HintPanel extends ch.talterio.jfw.components.HintPanel {

    private static final long serialVersionUID = 1L;

}
