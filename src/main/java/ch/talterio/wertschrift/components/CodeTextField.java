/*
 * A choice box rather than a text field: the input style sets the base box's search mode, and the
 * display style sets its display mode.
 */
package ch.talterio.wertschrift.components;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of the country, under the name of the detail forms.
 */
public class CodeTextField extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    public CodeTextField() {
        super();
    }

    public void setInputStyle(int mode) {
        setSearchMode(mode);
    }

    public void setDisplayStyle(int mode) {
        setDisplayMode(mode);
    }

}
