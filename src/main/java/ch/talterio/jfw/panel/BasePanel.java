/*
 * The panel class the dialog's pages are returned as. Each of its five constructors forwards
 * unchanged to the superclass constructor with the same parameters, so layout and double buffering
 * are handled there.
 */
package ch.talterio.jfw.panel;

import java.awt.LayoutManager;
/**
 * The panel under the name the dialog's pages are returned as; the other panel names of the pages extend it.
 */
public class BasePanel extends ch.talterio.jfw.P.TB {

    private static final long serialVersionUID = 1L;

    public BasePanel() {
        super();
    }

    public BasePanel(String title) {
        super(title);
    }

    public BasePanel(LayoutManager layout) {
        super(layout);
    }

    public BasePanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public BasePanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
