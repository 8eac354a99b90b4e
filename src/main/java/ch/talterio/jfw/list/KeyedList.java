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

    public KeyedList() {
    }

    /** The entries of another keyed list (the Kursliste's countries), each as a ListEntry. */
    public KeyedList(java.util.Collection<?> entries) {
        for (Object entry : entries) {
            ch.talterio.jfw.V.B item = (ch.talterio.jfw.V.B) entry;
            add(item instanceof ListEntry ? item : new ListEntry(item.getKey(), item.toString(), item.B(), item.getObject()));
        }
    }
}
