/*
 * Item list for the search dialog that can copy another list as ComboItems keyed by position.
 */
package ch.talterio.jfw.model;

/**
 * ItemList under the name of the search dialog.
 */
public class ItemList extends ch.talterio.jfw.collections.ItemList {

    private static final long serialVersionUID = 1L;

    public ItemList() {
        super();
    }

    /** Adds the entries of the list as ComboItems, so that the choice box gives each back as one. */
    public boolean addAll(ch.talterio.jfw.collections.ItemList entries) {
        // Each entry becomes a ComboItem with its index as key and its toString as text; a
        // three-entry source adds three items and returns true.
        for (int i = 0; i < entries.size(); i++) {
            add(new ComboItem(entries, i, entries.get(i).toString()));
        }
        return !entries.isEmpty();
    }

}
