package ch.talterio.E.C;

/**
 * The choice box of a code table (CodeComboBox) under the obfuscated names of 007 (þ, Ā) and 008
 * (ý, ÿ): what an entry shows, and by what the typed keys search.
 */
public class C extends B {

    private static final long serialVersionUID = 1L;

    /** setDisplayMode */
    public void ý(int mode) {
        setDisplayMode(mode);
    }

    /** setSearchMode */
    public void ÿ(int mode) {
        setSearchMode(mode);
    }

}
