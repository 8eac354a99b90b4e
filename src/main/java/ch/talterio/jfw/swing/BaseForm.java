/*
 * Form panel over which search dialogs open; its constructors forward to this package's BasePanel
 * and add nothing.
 */
package ch.talterio.jfw.swing;

import java.awt.LayoutManager;

/**
 * A form: the panel a dialog of the search can be opened over.
 */
public class BaseForm extends BasePanel {

    private static final long serialVersionUID = 1L;

    public BaseForm() {
        super();
    }

    public BaseForm(LayoutManager layout) {
        super(layout);
    }

}
