package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.ActionButton;

/**
 * The reset button of the search dialog.
 */
public class ResetButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    public ResetButton() {
        super("_buttonReset");
    }

}
