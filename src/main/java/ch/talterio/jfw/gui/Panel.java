package ch.talterio.jfw.gui;

import java.awt.LayoutManager;

/**
 * jfw.swing.BasePanel under the name of the 001 eStA dialogs.
 */
public class Panel extends ch.talterio.jfw.swing.BasePanel {

    private static final long serialVersionUID = 1L;

    public Panel() {
    }

    public Panel(LayoutManager layout) {
        super(layout);
    }

}
