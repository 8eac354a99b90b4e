/*
 * JScrollPane subclass whose empty and view-taking constructors pass straight through to
 * JScrollPane.
 */
package ch.talterio.jfw.components;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The scroll pane of the pages and tables.
 */
public class ScrollPanel extends JScrollPane {

    private static final long serialVersionUID = 1L;

    public ScrollPanel() {
        super();
    }

    public ScrollPanel(Component view) {
        super(view);
    }

}
