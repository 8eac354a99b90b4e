/*
 * Only passes its target to the DeleteAction constructor and adds no behaviour of its own, only
 * the 002 name.
 */
package ch.talterio.depot.action;

import ch.talterio.wertschrift.aktion.DeleteAction;

/**
 * The lower row button of the 002 income base panel (wertschrift.aktion.DeleteAction).
 */
public class DownAction extends DeleteAction {

    private static final long serialVersionUID = 1L;

    public DownAction(ActionTarget target) {
        super(target);
    }

}
