package ch.talterio.jfw.gui;

/**
 * Button under the name of the 002 tax-value panel.
 */
public class DefaultButton extends Button {

    private static final long serialVersionUID = 1L;

    public DefaultButton() {
        super();
    }

}
