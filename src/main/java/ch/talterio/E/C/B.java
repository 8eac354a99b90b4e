package ch.talterio.E.C;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of a code table (CodeComboBox) under the obfuscated name of 007: þ sets what an
 * entry shows, Ā by what the typed keys search.
 */
public class B extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    /** setDisplayMode */
    public void þ(int mode) {
        setDisplayMode(mode);
    }

    /** setSearchMode */
    public void Ā(int mode) {
        setSearchMode(mode);
    }

}
