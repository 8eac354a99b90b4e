package ch.talterio.jfw.input;

import javax.swing.JComboBox;

import ch.talterio.jfw.render.CodeRenderer;

/**
 * CodeRenderer under the name of the 003 tax-value controller.
 */
public class ComboDecorator extends CodeRenderer {

    private static final long serialVersionUID = 1L;

    public ComboDecorator(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
