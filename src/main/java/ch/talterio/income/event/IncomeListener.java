/*
 * Maps the HeaderListener row-button callbacks onto two methods: insertRow calls save and
 * deleteRow calls reset. An implementer therefore writes only save and reset.
 */
package ch.talterio.income.event;

import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The callback of the two row buttons of an income page (005 HeaderListener) under the names of
 * 010: save for the first button (insertRow), reset for the second (deleteRow).
 */
public interface IncomeListener extends HeaderListener {

    void save();

    void reset();

    default void insertRow() {
        save();
    }

    default void deleteRow() {
        reset();
    }

}
