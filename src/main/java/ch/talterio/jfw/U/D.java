package ch.talterio.jfw.U;

import javax.swing.JComboBox;

import ch.talterio.jfw.convert.KeyChoiceConverter;

/**
 * The converter of a choice box between its entry and the code of the bound field
 * (KeyChoiceConverter) under the obfuscated name of 007 and 009.
 */
public class D extends KeyChoiceConverter {

    public D(JComboBox<?> comboBox) {
        super(comboBox);
    }

}
