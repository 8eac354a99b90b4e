package ch.talterio.jfw.input;

import ch.talterio.jfw.convert.CheckBoxConverter;

import javax.swing.AbstractButton;

/**
 * CheckBoxConverter under the name of the 003 security page.
 */
public class CheckBoxInputHandler extends CheckBoxConverter {

    public CheckBoxInputHandler(AbstractButton checkBox) {
        super(checkBox);
    }

}
