/*
 * Groups the 002 row-button types: a target interface and two actions that do nothing but pass
 * that target to their wertschrift.aktion superclass constructors. This nested ActionTarget is a
 * separate type from depot.action.ActionTarget, which maps the same HeaderListener calls to onSave
 * and onCancel instead.
 */
package ch.talterio.depot;

import ch.talterio.wertschrift.aktion.DeleteAction;
import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The row buttons of the 002 dialog frame: the frame is their target (HeaderListener: insertRow,
 * deleteRow, which the dialog that extends the frame gives); AddAction inserts a change row,
 * DownAction deletes one.
 */
public interface SecurityPanelListener {

    /** HeaderListener under the name of the 002 frame. */
    interface ActionTarget extends HeaderListener {
    }

    /** The action that inserts a change row (wertschrift.aktion.AddAction). */
    class AddAction extends ch.talterio.wertschrift.aktion.AddAction {

        private static final long serialVersionUID = 1L;

        public AddAction(ActionTarget target) {
            super(target);
        }

    }

    /** The action that deletes a change row (wertschrift.aktion.DeleteAction). */
    class DownAction extends DeleteAction {

        private static final long serialVersionUID = 1L;

        public DownAction(ActionTarget target) {
            super(target);
        }

    }

}
