/*
 * Renames CodeComboBox setters for the 003 page; each setter hands its argument straight to a
 * superclass method.
 */
package ch.talterio.app.field;

import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.ModelBinding;
import ch.talterio.jfw.convert.ValueConverter;

/**
 * The choice box under the name of the 003 security page: its input handler and value converter
 * are the key and null converters of the other pages, its code length the shortest and longest
 * code it shows.
 */
public class ChoiceField extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public ChoiceField() {
        super();
    }

    public void setMinLength(int length) {
        // Both length setters reach setCodeLength, so whichever is called last sets the length.
        setCodeLength(length);
    }

    public void setMaxLength(int length) {
        setCodeLength(length);
    }

    public void setInputHandler(ValueConverter handler) {
        setConverter(handler);
    }

    public void setValueConverter(ValueConverter converter) {
        // The value converter is installed as the null converter; setInputHandler is what sets the
        // main converter.
        setNullConverter(converter);
    }

    public void setEditContext(ModelBinding context) {
        setBinding(context);
    }

}
