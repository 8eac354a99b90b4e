/*
 * FieldLabel subclass with two constructors that forward to FieldLabel: one with no argument, one
 * with a key or text passed unchanged.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.FieldLabel;

/**
 * FieldLabel under the name of the position form.
 */
public class TextLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public TextLabel() {
        super();
    }

    public TextLabel(String keyOrText) {
        super(keyOrText);
    }

}
