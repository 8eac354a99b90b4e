/*
 * Keyed item list with nothing of its own; the empty constructor leaves all state to ItemList.
 */
package ch.talterio.jfw.list;

import ch.talterio.jfw.collections.ItemList;

/**
 * The keyed list (jfw.collections.ItemList) under the name the EWS reader uses.
 */
public class KeyedList extends ItemList {

    private static final long serialVersionUID = 1L;

    public KeyedList() {
    }
}
