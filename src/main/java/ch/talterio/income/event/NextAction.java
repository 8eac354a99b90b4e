/*
 * Passes an IncomeListener to DeleteAction; on that listener, deleteRow hands on to reset.
 */
package ch.talterio.income.event;

import ch.talterio.wertschrift.aktion.DeleteAction;

/**
 * The second row button's action (005 DeleteAction) under the name of 010's income page.
 */
public class NextAction extends DeleteAction {

    public NextAction(IncomeListener listener) {
        super(listener);
    }

}
