package ch.talterio.jfw.convert;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A choice box's selected entry is stored as the number of its key; a stored number selects
 * the entry of that key.
 */
public class KeyChoiceConverter extends ValueConverter {

    private final JComboBox<?> comboBox;

    public KeyChoiceConverter(JComboBox<?> comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public Object toModel(Object viewValue) {
        return keyOf(viewValue);
    }

    @Override
    public Object toView(Object modelValue) {
        Double key = keyOf(modelValue);
        if (key == null) {
            return null;
        }
        ComboBoxModel<?> model = comboBox.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            Double entryKey = keyOf(model.getElementAt(i));
            if (entryKey != null && entryKey.doubleValue() == key.doubleValue()) {
                return model.getElementAt(i);
            }
        }
        return null;
    }

}
