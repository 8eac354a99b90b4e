/*
 * Extends TB and exposes only the empty and the layout constructors, so a WB can't be built with a
 * title; ZA sets its title after construction.
 */
package ch.talterio.jfw.P;

import java.awt.LayoutManager;

/**
 * The panel of the forms (BasePanel) under the obfuscated name of 006; TB is the same panel
 * under the name of 007 and 009.
 */
public class WB extends TB {

    private static final long serialVersionUID = 1L;

    public WB() {
        super();
    }

    public WB(LayoutManager layout) {
        super(layout);
    }

}
