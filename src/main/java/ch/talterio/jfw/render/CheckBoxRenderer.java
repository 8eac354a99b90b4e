/*
 * Check box converter for the form controller; the constructor binds the given button through
 * CheckBoxConverter and adds nothing.
 */
package ch.talterio.jfw.render;

import javax.swing.AbstractButton;

import ch.talterio.jfw.convert.CheckBoxConverter;

/**
 * CheckBoxConverter under the name of the 003 form controller.
 */
public class CheckBoxRenderer extends CheckBoxConverter {

    public CheckBoxRenderer(AbstractButton checkBox) {
        super(checkBox);
    }

}
