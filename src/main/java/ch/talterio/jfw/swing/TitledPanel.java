/*
 * A panel type that adds nothing to BasePanel; the constructor with a title passes it straight to
 * BasePanel.
 */
package ch.talterio.jfw.swing;

/**
 * A panel framed by a title (a text key), under the name of the tax-value form.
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
