/*
 * Plain form panel for the income and identity pages, built on ui.UiComponent. Each of its five
 * constructors forwards unchanged to the superclass constructor with the same parameters, leaving
 * layout, title and buffering to it.
 */
package ch.talterio.jfw.swing;

import java.awt.LayoutManager;

/**
 * The plain panel of the forms (007 jfw.P.TB) under the name of 010's income and identity pages.
 */
public class SimplePanel extends ch.talterio.jfw.ui.UiComponent {

    private static final long serialVersionUID = 1L;

    public SimplePanel() {
        super();
    }

    public SimplePanel(String title) {
        super(title);
    }

    public SimplePanel(LayoutManager layout) {
        super(layout);
    }

    public SimplePanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public SimplePanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
