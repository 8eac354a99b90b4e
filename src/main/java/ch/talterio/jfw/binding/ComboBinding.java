/*
 * Makes ComboBoxInputHandler available as ComboBinding; the constructor only hands the combo box
 * on.
 */
package ch.talterio.jfw.binding;

import javax.swing.JComboBox;

/**
 * ComboBoxInputHandler under the name of the 002 panels.
 */
public class ComboBinding extends ch.talterio.jfw.input.ComboBoxInputHandler {

    public ComboBinding(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
