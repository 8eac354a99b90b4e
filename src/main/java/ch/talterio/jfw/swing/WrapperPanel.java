/*
 * A panel type that adds nothing to FormPanel; its constructor only calls the parent's.
 */
package ch.talterio.jfw.swing;

/**
 * The panel that wraps a field and its button, under the name of the tax-value form.
 */
public class WrapperPanel extends FormPanel {

    private static final long serialVersionUID = 1L;

    public WrapperPanel() {
        super();
    }

}
