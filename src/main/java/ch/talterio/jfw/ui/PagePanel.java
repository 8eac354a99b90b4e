/*
 * Subclass of SimplePanel that only mirrors its five constructors, each passing its arguments
 * unchanged, so code can build the panel by this name with a title, a layout, a double-buffering
 * flag, or a layout and the flag.
 */
package ch.talterio.jfw.ui;

import java.awt.LayoutManager;

/**
 * The titled page panel (007 jfw.P.YA) under the name of 010's edit page; the page panels of the dialog (gui.FormPanel) extend it.
 */
public class PagePanel extends ch.talterio.jfw.swing.SimplePanel {

    private static final long serialVersionUID = 1L;

    public PagePanel() {
        super();
    }

    public PagePanel(String title) {
        super(title);
    }

    public PagePanel(LayoutManager layout) {
        super(layout);
    }

    public PagePanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public PagePanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
