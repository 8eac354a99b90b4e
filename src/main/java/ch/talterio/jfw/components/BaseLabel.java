/*
 * FieldLabel under the name BaseLabel; it adds only a serial version.
 */
package ch.talterio.jfw.components;

/**
 * The label of the forms (FieldLabel) under the name of the 002 income base panel.
 */
public class BaseLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

}
