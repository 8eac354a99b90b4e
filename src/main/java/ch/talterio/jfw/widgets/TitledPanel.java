/*
 * FormPanel subclass that repeats two of its constructors, with no title or with a title passed
 * through unchanged.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.gui.FormPanel;

/**
 * A panel framed by a title (a text key), under the name of the position form.
 */
public class TitledPanel extends FormPanel {

    private static final long serialVersionUID = 1L;

    public TitledPanel() {
        super();
    }

    public TitledPanel(String title) {
        super(title);
    }

}
