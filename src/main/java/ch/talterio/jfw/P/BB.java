/*
 * Passes both constructors, the empty one and the one with the view to scroll, unchanged to
 * ScrollPanel.
 */
package ch.talterio.jfw.P;

import java.awt.Component;

import ch.talterio.jfw.components.ScrollPanel;

/**
 * The scroll pane (ScrollPanel) under the obfuscated name of 007.
 */
public class BB extends ScrollPanel {

    private static final long serialVersionUID = 1L;

    public BB() {
        super();
    }

    public BB(Component view) {
        super(view);
    }

}
