/*
 * Column heading label on the components FieldLabel, with default and key-or-text constructors and
 * nothing more.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.FieldLabel;

/**
 * A column heading of a form (FieldLabel).
 */
public class HeaderLabel extends FieldLabel {

    private static final long serialVersionUID = 1L;

    public HeaderLabel() {
        super();
    }

    public HeaderLabel(String keyOrText) {
        super(keyOrText);
    }

}
