/*
 * Adds getList as another name for the inherited getTable; Locales.Lists overrides it.
 */
package ch.talterio.jastine.data;

import ch.talterio.jastine.model.Catalog;
import ch.talterio.jastine.model.ValueTable;

/**
 * The code tables under the name of the 003 security page.
 */
public class ListRegistry extends Catalog {

    public ValueTable getList(String name) {
        return getTable(name);
    }

}
