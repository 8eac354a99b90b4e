/*
 * Holds one shared instance whose getCatalog builds a new Catalog on every call, so two calls
 * never return the same catalog.
 */
package ch.talterio.jastine;

import ch.talterio.jastine.model.Catalog;

/**
 * The code tables under the name of the form controller.
 */
public class CatalogRegistry {

    private static final CatalogRegistry INSTANCE = new CatalogRegistry();

    public static CatalogRegistry getInstance() {
        return INSTANCE;
    }

    public Catalog getCatalog() {
        return new Catalog();
    }

}
