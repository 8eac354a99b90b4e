/*
 * Declares a subclass of the jfw.ui FormattedField that adds no behaviour of its own.
 */
package ch.talterio.jfw.components;

/**
 * The UID field (jfw.ui.FormattedField) under the name of the 002 security panel.
 */
public class FormattedField extends ch.talterio.jfw.ui.FormattedField {

    private static final long serialVersionUID = 1L;

}
