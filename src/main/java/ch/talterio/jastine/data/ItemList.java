/*
 * Holds list entries, filled either empty or from a collection, and reads them back by position.
 */
package ch.talterio.jastine.data;

import java.util.Collection;

import ch.talterio.jastine.model.ValueTable;
import ch.talterio.jfw.list.ListEntry;

/**
 * A code table as a list for the 002 table cells and panels (ValueTable), read by index: the
 * entries of the cells are jfw.lists.ListEntry, whose getCode is the short code; those of the
 * panels' lists are jfw.list.ListEntry.
 */
public class ItemList extends ValueTable {

    private static final long serialVersionUID = 1L;

    public ItemList() {
    }

    public ItemList(Collection<?> entries) {
        for (Object entry : entries) {
            // Each element is cast to jfw.list.ListEntry; an element of any other type makes the
            // constructor throw ClassCastException.
            add((ListEntry) entry);
        }
    }

    public Object getElementAt(int index) {
        return get(index);
    }

}
