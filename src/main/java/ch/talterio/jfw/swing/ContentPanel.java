/*
 * Entry dialog page panel; both constructors, default and titled, forward to gui.FormPanel without
 * adding state.
 */
package ch.talterio.jfw.swing;

/**
 * The panel of a page of the entry dialog under the name of the 003 pages (FormContent.getPanel).
 */
public class ContentPanel extends ch.talterio.jfw.gui.FormPanel {

    private static final long serialVersionUID = 1L;

    public ContentPanel() {
        super();
    }

    public ContentPanel(String title) {
        super(title);
    }

}
