/*
 * Subclass of the widgets BasePanel that only repeats its five constructors, each handing its
 * arguments unchanged to the superclass; widgets.BasePanel forwards in turn to the panel
 * BasePanel, so all the behaviour comes from there.
 */
package ch.talterio.jfw.ui;

import java.awt.LayoutManager;

/**
 * The panel of the forms (widgets.BasePanel) under the name 010's income table hands itself on as.
 */
public class UiComponent extends ch.talterio.jfw.widgets.BasePanel {

    private static final long serialVersionUID = 1L;

    public UiComponent() {
        super();
    }

    public UiComponent(String title) {
        super(title);
    }

    public UiComponent(LayoutManager layout) {
        super(layout);
    }

    public UiComponent(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public UiComponent(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
