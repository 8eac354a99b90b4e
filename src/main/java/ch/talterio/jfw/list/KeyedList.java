package ch.talterio.jfw.list;

import ch.talterio.jfw.V.B;
import ch.talterio.jfw.collections.ItemList;

/**
 * The keyed list (jfw.collections.ItemList) under the name the EWS reader uses: the ListEntry it
 * adds is kept as the list's entry B with the same key, name, code and object.
 */
public class KeyedList extends ItemList {

    private static final long serialVersionUID = 1L;

    public boolean add(ListEntry entry) {
        return add(entryOf(entry));
    }

    public void add(int index, ListEntry entry) {
        add(index, entryOf(entry));
    }

    private static B entryOf(ListEntry entry) {
        return entry == null || entry instanceof B ? (B) entry
                : new B(entry.getKey(), entry.toString(), entry.code(), entry.getObject());
    }
}
