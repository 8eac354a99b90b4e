package ch.talterio.jfw.gui;

import java.awt.LayoutManager;

import ch.talterio.jfw.ui.PagePanel;

/**
 * The panel under the name the page controllers take their forms as.
 */
public class FormPanel extends PagePanel {

    private static final long serialVersionUID = 1L;

    public FormPanel() {
        super();
    }

    public FormPanel(String title) {
        super(title);
    }

    public FormPanel(LayoutManager layout) {
        super(layout);
    }

    public FormPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public FormPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

}
