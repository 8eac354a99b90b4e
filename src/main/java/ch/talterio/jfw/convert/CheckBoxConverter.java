package ch.talterio.jfw.convert;

import javax.swing.AbstractButton;

/**
 * A check box's mark is stored as 1 (ticked) or 0; a stored number other than 0 ticks it.
 */
public class CheckBoxConverter extends ValueConverter {

    public CheckBoxConverter(AbstractButton checkBox) {
    }

    @Override
    public Object toModel(Object viewValue) {
        return Double.valueOf(Boolean.TRUE.equals(viewValue) ? 1 : 0);
    }

    @Override
    public Object toView(Object modelValue) {
        return Boolean.valueOf(modelValue instanceof Number && ((Number) modelValue).doubleValue() != 0);
    }

}
