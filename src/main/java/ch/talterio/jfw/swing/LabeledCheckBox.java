/*
 * Search dialog check box extending the components CheckBox directly, with its default and
 * key-or-text constructors forwarded.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.CheckBox;

/**
 * CheckBox under the name of the search dialog.
 */
public class LabeledCheckBox extends CheckBox {

    private static final long serialVersionUID = 1L;

    public LabeledCheckBox() {
        super();
    }

    public LabeledCheckBox(String keyOrText) {
        super(keyOrText);
    }

}
