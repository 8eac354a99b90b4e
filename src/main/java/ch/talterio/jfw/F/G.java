/*
 * B only forwards the class and arguments to ActionFactory.create and returns its action typed as
 * that class.
 */
package ch.talterio.jfw.F;

import javax.swing.Action;

import ch.talterio.jfw.action.ActionFactory;

/**
 * The factory of the actions (ActionFactory) under the obfuscated name of 007 and 009: B creates
 * an action of a class with the arguments of its constructor.
 */
public class G {

    public static <T extends Action> T B(Class<T> actionClass, Object[] args) {
        return ActionFactory.create(actionClass, args);
    }

}
