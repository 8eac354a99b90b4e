/*
 * Action button for the eStA and search dialogs; both constructors forward unchanged to the
 * components ActionButton.
 */
package ch.talterio.jfw.swing;

/**
 * ActionButton under the name of the eStA and search dialogs.
 */
public class ActionButton extends ch.talterio.jfw.components.ActionButton {

    private static final long serialVersionUID = 1L;

    public ActionButton() {
        super();
    }

    public ActionButton(String keyOrText) {
        super(keyOrText);
    }

}
