package ch.talterio.jfw.form;

/**
 * The panel under the name of the table pages.
 */
public class FormPanel extends ch.talterio.jfw.gui.FormPanel {

    private static final long serialVersionUID = 1L;

    public FormPanel() {
        super();
    }

    public FormPanel(String title) {
        super(title);
    }

}
