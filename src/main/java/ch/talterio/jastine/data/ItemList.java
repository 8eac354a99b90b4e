package ch.talterio.jastine.data;

import java.util.Collection;

import ch.talterio.jfw.list.KeyedList;

/**
 * A code list under the name of the 002 panels: the keyed list (jfw.list.KeyedList), read by index.
 */
public class ItemList extends KeyedList {

    private static final long serialVersionUID = 1L;

    public ItemList() {
    }

    public ItemList(Collection<?> entries) {
        super(entries);
    }

    public Object getElementAt(int index) {
        return get(index);
    }

}
