/*
 * Search dialog scroll panel; the default and view-taking constructors forward unchanged to the
 * components ScrollPanel.
 */
package ch.talterio.jfw.swing;

import java.awt.Component;

/**
 * ScrollPanel under the name of the search dialog.
 */
public class ScrollPanel extends ch.talterio.jfw.components.ScrollPanel {

    private static final long serialVersionUID = 1L;

    public ScrollPanel() {
        super();
    }

    public ScrollPanel(Component view) {
        super(view);
    }

}
