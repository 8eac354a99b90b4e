/*
 * Key choice converter for the form controller; the constructor hands the combo box to
 * KeyChoiceConverter and adds nothing.
 */
package ch.talterio.jfw.render;

import javax.swing.JComboBox;

import ch.talterio.jfw.convert.KeyChoiceConverter;

/**
 * KeyChoiceConverter under the name of the 003 form controller.
 */
public class ComboBoxRenderer extends KeyChoiceConverter {

    public ComboBoxRenderer(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
