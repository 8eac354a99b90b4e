/*
 * Panel for the parts of detail forms; its default, title and layout constructors pass to this
 * package's BasePanel and on to gui.FormPanel.
 */
package ch.talterio.jfw.swing;

import java.awt.LayoutManager;

/**
 * The panel under the name of the detail forms' parts.
 */
public class FormPanel extends BasePanel {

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

}
