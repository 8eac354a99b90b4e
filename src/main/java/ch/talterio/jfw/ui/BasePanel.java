/*
 * A panel type that adds nothing to BaseForm; its constructors pass nothing or a layout manager
 * straight on.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.swing.BaseForm;
import java.awt.LayoutManager;

/**
 * The panel under the name of the search dialog.
 */
public class BasePanel extends BaseForm {

    private static final long serialVersionUID = 1L;

    public BasePanel() {
        super();
    }

    public BasePanel(LayoutManager layout) {
        super(layout);
    }

}
