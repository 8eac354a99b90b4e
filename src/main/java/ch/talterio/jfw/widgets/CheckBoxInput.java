/*
 * Empty subclass of TitledComboBox that adds only a serial version id.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.controls.TitledComboBox;

/**
 * The check box of the table cells (TitledComboBox) under the name of the 002 cell renderer.
 */
public class CheckBoxInput extends TitledComboBox {

    private static final long serialVersionUID = 1L;

}
