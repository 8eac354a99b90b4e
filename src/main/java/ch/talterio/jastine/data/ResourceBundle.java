/*
 * Wraps a ListRegistry and copies each named list into a new ItemList on every call; getString is
 * only another name for getList.
 */
package ch.talterio.jastine.data;

/**
 * The code lists by name under the name of the 002 panels: hands on to the ListRegistry.
 */
public class ResourceBundle {

    private final ListRegistry registry;

    public ResourceBundle(ListRegistry registry) {
        this.registry = registry;
    }

    /** The code list of the name ("WertschriftArtAktien"). */
    public ItemList getList(String name) {
        return new ItemList(registry.getList(name));
    }

    public ItemList getString(String name) {
        return getList(name);
    }

}
