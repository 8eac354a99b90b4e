/*
 * Adds three method names to FormCheckBox, each handing straight to an inherited method: a
 * CheckBinding goes to setCheckHandler, a CheckBoxController goes to setCheckConverter, and
 * updateValue calls refresh.
 */
package ch.talterio.jfw.components;

import ch.talterio.jastine.ui.CheckBoxController;
import ch.talterio.jfw.binding.CheckBinding;

/**
 * The check box of the forms (jfw.ui.FormCheckBox) under the name of the 002 security panel.
 */
public class CheckField extends ch.talterio.jfw.ui.FormCheckBox {

    private static final long serialVersionUID = 1L;

    public void setCheckBinding(CheckBinding binding) {
        setCheckHandler(binding);
    }

    public void setCheckController(CheckBoxController controller) {
        setCheckConverter(controller);
    }

    /** Takes the state into the bound field. */
    public void updateValue() {
        refresh();
    }

}
