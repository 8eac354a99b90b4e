/*
 * jfw.components.FieldLabel under the same simple name in this package; it adds only a serial
 * version.
 */
package ch.talterio.jfw.component;

/**
 * The label of the forms (jfw.components.FieldLabel) under the name of the 002 dialog frame.
 */
public class FieldLabel extends ch.talterio.jfw.components.FieldLabel {

    private static final long serialVersionUID = 1L;

}
