/*
 * Turns an integer code into its display text through a named code table held by the Jastine
 * code-table registry. The constants CODE_1 to CODE_10 are plain integer values.
 */
package ch.talterio.securities.tax;

import ch.talterio.jastine.Jastine;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.code.CodeEntry;

/**
 * Code text lookup.
 */
public class CodeText {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_10 = 10;

    /**
     * A missing table and a missing key are handled the same way: both give an empty string
     * instead of null, so callers can show the result directly.
     */
    public static String lookupText(int field, String tableName) {
        CodeTable table = Jastine.instance().getCodeTables().getTable(tableName);
        CodeEntry entry = null;
        if (table != null) {
            entry = table.getFromKey(field);
        }
        return entry != null ? entry.getText() : "";
    }

}
