/*
 * Looks up the record's securities tables by entity id for the transfer layer, using the
 * AppContext it is given.
 */
package ch.talterio.jastine.model;

import ch.talterio.core.AppContext;

/**
 * The record of the tax return as the transfer layer sees it: its tables under their names, the
 * entities of the securities lists (AppContext.ENTITY_WV, AppContext.ENTITY_DA1).
 */
public class Application {

    private final AppContext context;

    public Application(AppContext context) {
        this.context = context;
    }

    /** The table of that name; null when the record has none. */
    public DataField getElement(String name) {
        // Tries the table for false first, then the one for true; the first whose entity id equals
        // the name is wrapped. The name must not be null.
        for (boolean da1 : new boolean[] {false, true}) {
            if (name.equals(context.getSecurityTable(da1).getEntityId())) {
                return DataField.of(context.getSecurityTable(da1));
            }
        }
        return null;
    }

}
