/*
 * A check box that adds nothing to the components CheckBox; its constructors pass nothing, or a
 * text key or text, straight on.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.CheckBox;

/**
 * The check box under the name the detail forms use ("Depot Schweiz").
 */
public class TitledComboBox extends CheckBox {

    private static final long serialVersionUID = 1L;

    public TitledComboBox() {
        super();
    }

    public TitledComboBox(String keyOrText) {
        super(keyOrText);
    }

}
