package ch.talterio.jfw.forms;

import ch.talterio.jfw.ui.BaseWindow;

/**
 * The window of a position (BaseWindow) under the name of the 003 row buttons.
 */
public class FormWindow extends BaseWindow {

    private static final long serialVersionUID = 1L;

    public FormWindow() {
        super();
    }

    public FormWindow(String title) {
        super(title);
    }

}
