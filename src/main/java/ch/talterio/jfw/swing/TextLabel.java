/*
 * A label type that adds nothing to BaseLabel; its constructors pass nothing, or a text key or
 * text, straight on.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.FieldLabel;

/**
 * FieldLabel under the name of the tax-value form.
 */
public class TextLabel extends BaseLabel {

    private static final long serialVersionUID = 1L;

    public TextLabel() {
        super();
    }

    public TextLabel(String keyOrText) {
        super(keyOrText);
    }

}
