/*
 * Holds the eStA import configuration in one shared instance: a single liabilities mapping fixed
 * when the class loads, and an asset kind read from the core settings on every call.
 */
package ch.talterio.common;

import java.util.Collections;
import java.util.List;

import ch.talterio.wvtaxmodel.fields.SchuldenTable;

/**
 * The configuration of the eStA import: its entries (the liabilities mapping onto the table of
 * the liabilities) and the Vermoegensart of imported positions (setting assetKind).
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * singletonList cannot be changed, so adding or removing an entry throws
     * UnsupportedOperationException.
     */
    private final List<ConfigEntry> entries = Collections.<ConfigEntry>singletonList(new LiabilitiesMapping(
            SchuldenTable.ENTITY, SchuldenTable.NAME, SchuldenTable.NUMBER, SchuldenTable.TAX_VALUE,
            SchuldenTable.REVENUE, SchuldenTable.FLAG, SchuldenTable.STATEMENT_NUMBER, SchuldenTable.STATEMENT_ID));

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public List<ConfigEntry> getEntries() {
        return entries;
    }

    public int getAssetKind() {
        String kind = ch.talterio.core.AppContext.getInstance().getSetting("assetKind");
        // A missing setting gives 1; text that is not an integer makes parseInt throw
        // NumberFormatException.
        return kind == null ? 1 : Integer.parseInt(kind);
    }

}
