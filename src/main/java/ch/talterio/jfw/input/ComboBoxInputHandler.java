package ch.talterio.jfw.input;

import ch.talterio.jfw.convert.KeyChoiceConverter;

import javax.swing.JComboBox;

/**
 * KeyChoiceConverter (the key of the chosen entry into the model) under the name of the 003
 * security page.
 */
public class ComboBoxInputHandler extends KeyChoiceConverter {

    public ComboBoxInputHandler(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
