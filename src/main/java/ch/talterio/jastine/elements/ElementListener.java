/*
 * Has an Observable-style callback taking the changed object and an argument, plus release.
 */
package ch.talterio.jastine.elements;

import java.util.Observable;

/**
 * Told of changes of the model it is registered on; released when the model goes.
 */
public interface ElementListener {

    void update(Observable observable, Object argument);

    void release();

}
