/*
 * Subclass of ContentPanel that adds nothing; its two constructors forward to the superclass,
 * either with no title or with the given title.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.swing.ContentPanel;

/**
 * A page panel framed by a title (a text key), under the name of the 003 security page.
 */
public class TitledPanel extends ContentPanel {

    private static final long serialVersionUID = 1L;

    public TitledPanel() {
        super();
    }

    public TitledPanel(String title) {
        super(title);
    }

}
