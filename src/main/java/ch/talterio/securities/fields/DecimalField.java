/*
 * Subclasses the framework's TextField without changes, only under the name DecimalField.
 */
package ch.talterio.securities.fields;

import ch.talterio.jfw.components.TextField;

/**
 * The number input field (TextField) under the name of the 003 yield form fields.
 */
public class DecimalField extends TextField {

    private static final long serialVersionUID = 1L;

}
