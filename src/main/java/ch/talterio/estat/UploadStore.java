/*
 * Keeps the statements uploaded so far by statement id, holds the rules for finding the rows each
 * upload wrote, and tells the context when an upload is forgotten.
 */
package ch.talterio.estat;

import java.util.LinkedHashMap;
import java.util.Map;

import ch.talterio.app.ConfigEntry;
import ch.talterio.core.AppContext;
import ch.talterio.wvtaxmodel.fields.SchuldenTable;

/**
 * The eStA uploads of the record (statement id, the file it was read from) and the rules that find
 * the rows an upload wrote: in both securities tables and in the liabilities table.
 */
public class UploadStore {

    /**
     * Insertion order is kept; adding an id again replaces the statement but keeps its first
     * position.
     */
    private final Map<String, StatementRecord> uploads = new LinkedHashMap<String, StatementRecord>();

    /**
     * Each rule names an entity with its flag column and its statement-id column; both securities
     * tables use the same column names.
     */
    private final ConfigEntry[] deleteRules = {
        new ConfigEntry(AppContext.ENTITY_WV, "WV0_BESteuerAuszug", "WV0_CESteuerAuszugId"),
        new ConfigEntry(AppContext.ENTITY_DA1, "WV0_BESteuerAuszug", "WV0_CESteuerAuszugId"),
        new ConfigEntry(SchuldenTable.ENTITY, SchuldenTable.FLAG, SchuldenTable.STATEMENT_ID),
    };

    public ConfigEntry[] getDeleteRules() {
        return deleteRules;
    }

    public void add(StatementRecord statement) {
        uploads.put(statement.getStatementId(), statement);
    }

    /** The upload of the statement id; null when there is none. */
    public StatementRecord get(String statementId) {
        return uploads.get(statementId);
    }

    /** Forgets the upload, whose rows are deleted: the list shows the rows left. */
    public void delete(String statementId) {
        // The context is told even when the id was unknown and nothing was removed.
        uploads.remove(statementId);
        AppContext.getInstance().fireRowsChanged();
    }

}
