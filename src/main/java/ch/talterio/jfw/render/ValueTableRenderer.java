/*
 * Renderer for the tax-value editor that behaves exactly like CodeRenderer for the given combo
 * box.
 */
package ch.talterio.jfw.render;

import javax.swing.JComboBox;

/**
 * CodeRenderer under the name of the tax-value editor.
 */
public class ValueTableRenderer extends CodeRenderer {

    private static final long serialVersionUID = 1L;

    public ValueTableRenderer(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
