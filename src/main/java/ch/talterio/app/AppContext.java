package ch.talterio.app;

import ch.talterio.jastine.elements.Row;

/**
 * The application context under the name the 003 forms and code-text helpers use: hands on to
 * core.AppContext.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    public static AppContext instance() {
        return INSTANCE;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The categories of the DA-1 list (5, 6) apply: the position in hand is a row of the DA-1 table. */
    public boolean usesDa1Categories() {
        ch.talterio.core.AppContext context = ch.talterio.core.AppContext.getInstance();
        Row row = context.getCurrentRow();
        return row != null && row.getTable() == context.getSecurityTable(true);
    }

    // === eStA delete: the uploads of the record
    public ch.talterio.estat.UploadStore getUploadStore() {
        return ch.talterio.core.AppContext.getInstance().getUploadStore();
    }

}
