/*
 * Passes the five BasePanel constructors on unchanged: with a layout, a title, double buffering or
 * nothing. It adds nothing, so WB and YA, which extend it, get BasePanel's behaviour through it.
 */
package ch.talterio.jfw.P;

import java.awt.LayoutManager;

import ch.talterio.jfw.components.BasePanel;

/**
 * The panel of the forms (BasePanel) under the obfuscated name of 007 and 009; the panels of the
 * pages (jfw.panel.BasePanel and the names that extend it) are TBs.
 */
public class TB extends BasePanel {

    private static final long serialVersionUID = 1L;

    public TB() {
        super();
    }

    public TB(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public TB(String title) {
        super(title);
    }

    public TB(LayoutManager layout) {
        super(layout);
    }

    public TB(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
