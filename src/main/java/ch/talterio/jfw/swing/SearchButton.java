package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.ActionButton;

/**
 * The search button of the search dialog.
 */
public class SearchButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    public SearchButton() {
        super("_buttonSearch");
    }

}
