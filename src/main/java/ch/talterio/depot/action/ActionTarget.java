/*
 * Maps the HeaderListener row calls onto two methods the panel supplies; implementers give only
 * onSave and onCancel, and the defaults do the forwarding.
 */
package ch.talterio.depot.action;

import ch.talterio.wertschrift.aktion.HeaderListener;

/**
 * The target of the two row buttons of the 002 income base panel (HeaderListener): the insert
 * button (AddAction) calls onSave, the other (DownAction) onCancel.
 */
public interface ActionTarget extends HeaderListener {

    void onSave();

    void onCancel();

    default void insertRow() {
        onSave();
    }

    default void deleteRow() {
        onCancel();
    }

}
