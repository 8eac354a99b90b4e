/*
 * Abstract action whose name is a text key.
 */
package ch.talterio.jfw.swing;

import java.awt.event.ActionEvent;

import ch.talterio.jfw.action.BaseAction;

/**
 * An action whose name is a text key; performAction does the work.
 */
public abstract class LocalizedAction extends BaseAction {

    private static final long serialVersionUID = 1L;

    public LocalizedAction(String name) {
        // The cast selects the superclass constructor whose second parameter is a String, and
        // passes null for it.
        super(name, (String) null);
    }

    /**
     * Redeclared abstract so that every subclass must supply performAction.
     */
    @Override
    public abstract void performAction(ActionEvent event);

}
