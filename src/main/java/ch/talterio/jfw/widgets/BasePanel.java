/*
 * Subclass of the panel BasePanel that only repeats its five constructors and passes the title,
 * layout and double-buffering arguments unchanged; ui.UiComponent extends this class in the same
 * way.
 */
package ch.talterio.jfw.widgets;

import java.awt.LayoutManager;
/**
 * The panel under the name of the position forms.
 */
public class BasePanel extends ch.talterio.jfw.panel.BasePanel {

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
