package ch.talterio.jfw.gui;

/**
 * An action whose name is a text key, under the name of the 001 eStA dialogs; doAction does the
 * work.
 */
public abstract class ButtonAction extends ch.talterio.jfw.action.BaseAction {

    private static final long serialVersionUID = 1L;

    public ButtonAction(String name) {
        super(name, (String) null);
    }

}
