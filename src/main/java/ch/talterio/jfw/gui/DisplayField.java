package ch.talterio.jfw.gui;

import ch.talterio.jfw.components.FieldLabel;

/**
 * A label that shows a value (FieldLabel) under the name of the DA-1 tax-value form.
 */
public class DisplayField extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public DisplayField() {
        super();
    }

    public DisplayField(String keyOrText) {
        super(keyOrText);
    }

}
