/*
 * Detail-form panel built on gui.FormPanel; its default, title and layout constructors forward
 * unchanged and add no state.
 */
package ch.talterio.jfw.swing;

import java.awt.LayoutManager;

import ch.talterio.jfw.gui.FormPanel;

/**
 * The panel under the name of the detail forms.
 */
public class BasePanel extends FormPanel {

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

}
