package ch.talterio.F.C;

import ch.talterio.jfw.components.CodeComboBox;

/**
 * The choice box of a code table (CodeComboBox) under the obfuscated names of 009: ü sets what
 * an entry shows, þ by what the typed keys search.
 */
public class C extends CodeComboBox {

    private static final long serialVersionUID = 1L;

    /** setDisplayMode */
    public void ü(int mode) {
        setDisplayMode(mode);
    }

    /** setSearchMode */
    public void þ(int mode) {
        setSearchMode(mode);
    }

}
