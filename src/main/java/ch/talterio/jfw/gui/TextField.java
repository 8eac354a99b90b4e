package ch.talterio.jfw.gui;

/**
 * The input field under the name of the DA-1 tax-value form.
 */
public class TextField extends ch.talterio.jfw.components.TextField {

    private static final long serialVersionUID = 1L;

    public TextField() {
        super();
    }

}
