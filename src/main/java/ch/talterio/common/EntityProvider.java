/*
 * A singleton that hands out the securities table of either list straight from core.AppContext, so
 * the result is null until the tables are built there.
 */
package ch.talterio.common;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.table.Table;

/**
 * The entities of the securities list: false the normal list, true the DA-1 list.
 */
public class EntityProvider {

    private static final EntityProvider INSTANCE = new EntityProvider();

    public static EntityProvider getInstance() {
        return INSTANCE;
    }

    public Table getEntity(boolean da1) {
        return AppContext.getInstance().getSecurityTable(da1);
    }

}
