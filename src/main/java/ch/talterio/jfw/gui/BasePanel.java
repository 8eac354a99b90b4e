package ch.talterio.jfw.gui;

/**
 * The panel under the name of the DA-1 tax-value form.
 */
public class BasePanel extends FormPanel {

    private static final long serialVersionUID = 1L;

    public BasePanel() {
        super();
    }

    public BasePanel(String title) {
        super(title);
    }

}
