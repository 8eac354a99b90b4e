/*
 * Empty subclass of FieldLabel with only the implicit no-argument constructor.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.FieldLabel;

/**
 * FieldLabel under the name of the 003 yield form fields.
 */
public class TextLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

}
