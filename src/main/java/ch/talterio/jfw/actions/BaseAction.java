/*
 * A BaseAction subclass whose three constructors hand the name, tool tip and icon unchanged to
 * ch.talterio.jfw.action.BaseAction.
 */
package ch.talterio.jfw.actions;

import javax.swing.Icon;

/**
 * BaseAction under the name of the 003 row buttons.
 */
public abstract class BaseAction extends ch.talterio.jfw.action.BaseAction {

    private static final long serialVersionUID = 1L;

    public BaseAction(String name, String toolTip) {
        super(name, toolTip);
    }

    public BaseAction(String name, Icon icon) {
        super(name, icon);
    }

    public BaseAction(String name, String toolTip, Icon icon) {
        super(name, toolTip, icon);
    }

}
