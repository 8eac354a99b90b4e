/*
 * Wraps AbstractAction so that the name and tool tip are looked up as text keys. Each
 * actionPerformed is routed through doAction to performAction, whose default does nothing, so a
 * subclass overrides one of the two.
 */
package ch.talterio.jfw.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

import ch.talterio.jfw.components.TextKeys;

/**
 * The action of a button or menu entry: name and tool tip are text keys; the action does its
 * work in doAction, or in performAction (the name of the 003 and 004 actions).
 */
public abstract class BaseAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public BaseAction(String name, String toolTip) {
        this(name, toolTip, null);
    }

    public BaseAction(String name, Icon icon) {
        this(name, null, icon);
    }

    public BaseAction(String name, String toolTip, Icon icon) {
        super(TextKeys.text(name), icon);
        // A null or empty tool tip key sets no short description, so no tool tip is shown.
        if (toolTip != null && toolTip.length() > 0) {
            putValue(Action.SHORT_DESCRIPTION, TextKeys.text(toolTip));
        }
    }

    public void actionPerformed(ActionEvent e) {
        // A subclass that overrides doAction without calling super never reaches performAction.
        doAction(e);
    }

    /** The work of the action; hands on to performAction. */
    protected void doAction(ActionEvent e) {
        performAction(e);
    }

    /** The work of the action, for actions that name it so. */
    protected void performAction(ActionEvent e) {
    }

}
