/*
 * A label type that adds nothing to FieldLabel; its constructor only calls the parent's.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.components.FieldLabel;

/**
 * The label of the forms under the name of the 003 security page.
 */
public class BaseLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public BaseLabel() {
        super();
    }

}
