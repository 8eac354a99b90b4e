/*
 * Only passes its target to the wertschrift.aktion.AddAction constructor and adds no behaviour of
 * its own.
 */
package ch.talterio.depot.action;

/**
 * The upper row button of the 002 income base panel (wertschrift.aktion.AddAction).
 */
public class AddAction extends ch.talterio.wertschrift.aktion.AddAction {

    private static final long serialVersionUID = 1L;

    public AddAction(ActionTarget target) {
        super(target);
    }

}
