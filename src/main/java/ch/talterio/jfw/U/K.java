/*
 * Makes CheckBoxConverter available as K: the constructor hands the button straight to the
 * superclass and adds nothing else.
 */
package ch.talterio.jfw.U;

import javax.swing.AbstractButton;

import ch.talterio.jfw.convert.CheckBoxConverter;

/**
 * The converter of a check box between its state and the bound field (CheckBoxConverter) under
 * the obfuscated name of 007 and 009.
 */
public class K extends CheckBoxConverter {

    public K(AbstractButton checkBox) {
        super(checkBox);
    }

}
