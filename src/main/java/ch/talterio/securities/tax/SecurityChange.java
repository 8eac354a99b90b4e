/*
 * Builds the display text for a change in a security holding. The value picks which reason code
 * table to use. The reason is used twice: its size picks an incoming or outgoing prefix from
 * Messages, and its raw number is the key into that table. classifyValue sorts a number into one
 * of three size classes and is also used on its own.
 */
package ch.talterio.securities.tax;

import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jastine.data.CodeTableProvider;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.code.CodeEntry;

public class SecurityChange {
    public static final int VALUE_NONPOSITIVE = -1;
    public static final int VALUE_LARGE = 1;
    public static final int VALUE_SMALL = 2;

    /**
     * Returns the prefix alone when no table entry is found. Otherwise it returns the prefix, a
     * comma and the entry's short or long text, depending on shortText.
     */
    public static String buildChangeText(CodeTableProvider reports, int value, int reason, boolean shortText){
        String tableName = "";

        // Value 5 uses the loan table and values 6, 7 and 10 to 14 use the bond table. Any value
        // not listed leaves the table name empty.
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
                tableName = "WertschriftVeraenderungGrundAktie";
                break;
            case 5:
                tableName = "WertschriftVeraenderungGrundDarlehen";
                break;
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                tableName = "WertschriftVeraenderungGrundObligation";
                break;
        }

        String firstPart = null;
        // The int reason is widened to double for classifyValue. For example, reason 150 gives
        // VALUE_LARGE and the Zugang text, and reason 40 gives VALUE_SMALL and the Abgang text.
        // For reason 0 or below neither case matches, so firstPart stays null.
        int reasonCode = SecurityChange.classifyValue(reason);
        switch (reasonCode) {
            case SecurityChange.VALUE_LARGE:
                firstPart = Messages.instance().getText("_Wertschrift.Zugang");
                break;
            case SecurityChange.VALUE_SMALL:
                firstPart = Messages.instance().getText("_Wertschrift.Abgang");
                break;
        }

        CodeTable table = reports.getTable(tableName);
        CodeEntry entry = null;
        if (table != null) {
            entry = table.getFromKey(reason);
        }
        return entry != null ? firstPart + ", " + (shortText ? entry.getShortText() : entry.getText()) : firstPart;
    }

    /**
     * The limits are: 0 or less gives -1, above 0 and below 100 gives 2, and 100 or more gives 1.
     * For example, 99.5 gives 2 and 100 gives 1.
     */
    public static int classifyValue(double value) {
        if (value <= 0)
            return VALUE_NONPOSITIVE;
        if (value < 100)
            return VALUE_SMALL;
        return VALUE_LARGE;
    }

}
