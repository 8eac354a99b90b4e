/*
 * On an action event it calls commitSelection on the CodeComboBox that fired it; events from any
 * other source do nothing.
 */
package ch.talterio.jastine.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * Enters the entry the user chooses in a choice box into the tax-model field the box is bound to.
 */
public class ComboSelectionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof CodeComboBox) {
            ((CodeComboBox) e.getSource()).commitSelection();
        }
    }

}
