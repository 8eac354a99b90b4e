package ch.talterio.jfw.list;

import ch.talterio.jfw.collections.ItemList;

/**
 * The keyed list (jfw.collections.ItemList) under the name the EWS reader uses; its entries are
 * ListEntry.
 */
public class KeyedList extends ItemList {

    private static final long serialVersionUID = 1L;

    /** The first entry with the key; null when there is none. */
    @Override
    public ListEntry getFromKey(int key) {
        return (ListEntry) super.getFromKey(key);
    }
}
