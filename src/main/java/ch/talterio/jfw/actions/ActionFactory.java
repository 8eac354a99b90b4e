/*
 * Adds createAction as another name for the inherited create, with the same constructor matching
 * and the same exceptions.
 */
package ch.talterio.jfw.actions;

import javax.swing.Action;

/**
 * ActionFactory under the name of the dialog base.
 */
public class ActionFactory extends ch.talterio.jfw.action.ActionFactory {

    public static <T extends Action> T createAction(Class<T> actionClass, Object[] args) {
        return create(actionClass, args);
    }

}
