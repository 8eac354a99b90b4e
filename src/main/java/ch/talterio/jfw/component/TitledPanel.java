/*
 * A BasePanel under the name TitledPanel: without a title it is a plain panel, and with a title
 * key it gets the titled border that BasePanel sets.
 */
package ch.talterio.jfw.component;

import ch.talterio.jfw.components.BasePanel;

/**
 * The panel framed by a title (BasePanel with a title) under the name of the 002 dialog frame.
 */
public class TitledPanel extends BasePanel {

    private static final long serialVersionUID = 1L;

    public TitledPanel() {
        super();
    }

    public TitledPanel(String title) {
        super(title);
    }

}
