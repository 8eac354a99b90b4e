/*
 * A field type that adds nothing to the components TextField; it keeps the default constructor.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.TextField;

/**
 * The input field (TextField) of an interest rate under the name of the 003 yield form fields.
 */
public class InterestField extends TextField {

    private static final long serialVersionUID = 1L;

}
