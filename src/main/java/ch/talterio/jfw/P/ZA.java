/*
 * Extends WB and sets the title after the empty constructor runs, because WB has no title
 * constructor.
 */
package ch.talterio.jfw.P;

/**
 * The titled panel (BasePanel with a title) under the obfuscated name of 006; YA is the same
 * panel under the name of 007 and 009.
 */
public class ZA extends WB {

    private static final long serialVersionUID = 1L;

    public ZA() {
        super();
    }

    public ZA(String title) {
        super();
        setTitle(title);
    }

}
