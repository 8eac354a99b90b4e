/*
 * Panel whose title is set after it is built, either by the title constructor or by á or Ó, which
 * both call setTitle.
 */
package ch.talterio.jfw.P;

/**
 * The titled panel (BasePanel with a title) under the obfuscated name of 007 and 009; á (007)
 * and Ó (009) set the title.
 */
public class YA extends TB {

    private static final long serialVersionUID = 1L;

    public YA() {
        super();
    }

    public YA(String title) {
        super();
        setTitle(title);
    }

    /** setTitle */
    public void á(String title) {
        setTitle(title);
    }

    /** setTitle */
    public void Ó(String title) {
        setTitle(title);
    }

}
