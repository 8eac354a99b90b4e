/*
 * A page panel that adds nothing to ContentPanel; its constructors pass nothing or a title
 * straight on.
 */
package ch.talterio.jfw.ui;

import ch.talterio.jfw.swing.ContentPanel;

/**
 * The panel of a page of the entry dialog under the name of the 003 yield form
 * (FormContent.getComponent).
 */
public class FormComponent extends ContentPanel {

    private static final long serialVersionUID = 1L;

    public FormComponent() {
        super();
    }

    public FormComponent(String title) {
        super(title);
    }

}
