/*
 * Action button created with the _buttonReset text key and nothing else.
 */
package ch.talterio.jfw.swing;

/**
 * The button of the search dialog that clears the form.
 */
public class SearchButton extends ActionButton {

    private static final long serialVersionUID = 1L;

    public SearchButton() {
        super("_buttonReset");
    }

}
