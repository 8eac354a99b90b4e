/*
 * Lets the security panel wire a choice box under its own names: a combo binding becomes the input
 * handler, and an editable controller becomes the value converter of ChoiceField.
 */
package ch.talterio.wertschrift.fields;

import ch.talterio.jastine.ui.EditableController;
import ch.talterio.jfw.binding.ComboBinding;

/**
 * The choice box (app.field.ChoiceField) under the name of the 002 security panel.
 */
public class SelectionField extends ch.talterio.app.field.ChoiceField {

    private static final long serialVersionUID = 1L;

    public void setComboBinding(ComboBinding binding) {
        setInputHandler(binding);
    }

    public void setEditController(EditableController controller) {
        setValueConverter(controller);
    }

}
