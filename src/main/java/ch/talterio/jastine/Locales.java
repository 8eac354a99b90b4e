/*
 * Specializes JastineContext so that its list registry serves the Jastine code tables as lists of
 * jfw.lists.ListEntry. getResources and getBundle wrap a ResourceBundle around the registry of the
 * base JastineContext singleton, not around this class's Lists.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.data.ItemList;
import ch.talterio.jastine.data.ListRegistry;
import ch.talterio.jastine.data.ResourceBundle;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.jfw.lists.ListEntry;

/**
 * The code tables of the tax model (JastineContext) under the name of the 002 table cells and
 * panels: their lists hold jfw.lists.ListEntry entries.
 */
public class Locales extends JastineContext {

    private static final Locales INSTANCE = new Locales();

    public static Locales getInstance() {
        return INSTANCE;
    }

    public ResourceBundle getResources() {
        // JastineContext.getInstance is the base singleton, so the overriding getListRegistry
        // below takes no part here.
        return new ResourceBundle(JastineContext.getInstance().getListRegistry());
    }

    public ResourceBundle getBundle() {
        return getResources();
    }

    @Override
    public Lists getListRegistry() {
        return new Lists();
    }

    /** The code tables as lists of the 002 table cells. */
    public static class Lists extends ListRegistry {

        /** The code table of that name; empty when it does not exist. */
        @Override
        public ItemList getList(String name) {
            // A new list is built on every call, with its entries in the order
            // CodeTable.getEntries gives them.
            ItemList list = new ItemList();
            CodeTable codes = Jastine.instance().getCodeTables().getTable(name);
            if (codes != null) {
                for (CodeEntry entry : codes.getEntries()) {
                    list.add(new ListEntry(entry));
                }
            }
            return list;
        }

    }

}
