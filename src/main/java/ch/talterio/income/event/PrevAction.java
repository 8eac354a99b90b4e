/*
 * Passes an IncomeListener to AddAction; on that listener, insertRow hands on to save.
 */
package ch.talterio.income.event;

import ch.talterio.wertschrift.aktion.AddAction;

/**
 * The first row button's action (005 AddAction) under the name of 010's income page.
 */
public class PrevAction extends AddAction {

    public PrevAction(IncomeListener listener) {
        super(listener);
    }

}
