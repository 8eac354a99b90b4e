/*
 * Renames two modes of the base choice box: the display format sets the display mode, and the edit
 * format sets the search mode.
 */
package ch.talterio.wertschrift.components;

/**
 * The choice box under the name of the detail forms.
 */
public class CodeComboBox extends ch.talterio.jfw.components.CodeComboBox {

    private static final long serialVersionUID = 1L;

    public CodeComboBox() {
        super();
    }

    public void setDisplayFormat(int mode) {
        setDisplayMode(mode);
    }

    public void setEditFormat(int mode) {
        setSearchMode(mode);
    }

}
