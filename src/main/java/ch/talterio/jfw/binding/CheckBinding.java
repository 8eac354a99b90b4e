/*
 * Makes CheckBoxInputHandler available as CheckBinding; the constructor only hands the button to
 * the superclass.
 */
package ch.talterio.jfw.binding;

import javax.swing.AbstractButton;

/**
 * CheckBoxInputHandler under the name of the 002 security panel.
 */
public class CheckBinding extends ch.talterio.jfw.input.CheckBoxInputHandler {

    public CheckBinding(AbstractButton checkBox) {
        super(checkBox);
    }

}
