package ch.talterio.securities.tax;

import ch.talterio.jastine.Jastine;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.code.CodeEntry;
import ch.talterio.jfw.tools.Strings;

import java.util.Iterator;

public class SecurityAssetType {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_19 = 19;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    
    /**
     * The equity and debt sets do not overlap. Types in neither, such as 3, 4, 5, 6 or 19, return
     * false from both.
     */
    public static boolean isEquityType(int type) {
        if (type == TYPE_1 || type == TYPE_11 || type == TYPE_10 || type == TYPE_12 || type == TYPE_13) {
            return true;
        }
        return false;
    }

    public static boolean isDebtType(int type) {
        if (type == TYPE_2 || type == TYPE_7 || type == TYPE_8 || type == TYPE_9 || type == TYPE_14 || type == TYPE_15 || type == TYPE_16 || type == TYPE_17 || type == TYPE_18) {
            return true;
        }
        return false;
    }

    /**
     * Matches the short text without regard to case, and the first matching entry wins. Returns 0
     * for a name without text or for a name that matches nothing.
     */
    public static int findCodeByName(String asset, String table) {
        int result = 0;
        if (!Strings.hasText(asset)) {
            return result;
        }
        for (Iterator iter = Jastine.instance().getCodes(table).iterator(); iter.hasNext();) {
            CodeEntry element = (CodeEntry) iter.next();
            if (element.getShortText().equalsIgnoreCase(asset)) {
                result = element.getCode();
                break;
            }
        }
        return result;
    }

    /**
     * Returns the asset type code as text.
     * 
     * @param categoryCode
     *            the security kind selecting the code table.
     * @param typeCode
     *            the logical code for the type.
     * @return the asset type text as stored in the code table.
     */
    public static String getText(int categoryCode, int typeCode) {
        // An empty string, not null, when no entry exists.
        String text = "";
        CodeEntry entry = lookupEntry(categoryCode, typeCode);
        if(entry != null){
            text= entry.getText();
        } 
        
        return text;
    }

    /**
     * Returns the asset type code as short text.
     * 
     * @param categoryCode
     *            the security kind selecting the code table.
     * @param typeCode
     *            the logical code for the type.
     * @return the asset type short text as stored in the code table.
     */
    public static String getShortText(int categoryCode, int typeCode) {
        String text = "";
        CodeEntry entry = lookupEntry(categoryCode, typeCode);
        if(entry != null){
            text= entry.getShortText();
        } 
        
        return text;
    }

    /**
     * Returns null when either the table or the key is missing.
     */
    private static CodeEntry lookupEntry(int categoryCode, int typeCode) {
        String name = getTableName(categoryCode);
        CodeTable table = Jastine.instance().getCodeTables().getTable(name);
        CodeEntry entry = null;
        if (table != null) {
            entry = table.getFromKey(typeCode);
        }
        
        return entry;
    }

    /**
     * Never returns null, because unknown category codes fall back to the Aktie table.
     */
    public static final String getTableName(int categoryCode) {
        String name = null;
        switch (categoryCode) {
        case 2:
            name = "WertschriftVermoegenArtAktie";
            break;
        case 3:
            name = "WertschriftVermoegenArtObligation";
            break;
        case 4:
            name = "WertschriftVermoegenArtAndere";
            break;
        case 5:
            name = "WertschriftVermoegenArtDA1Aktie";
            break;
        case 6:
            name = "WertschriftVermoegenArtDA1Andere";
            break;
        default:
            name = "WertschriftVermoegenArtAktie";
        }
        return name;
    }

    /** The Vermoegensart of a business asset; every other one (none shown included) is private. */
    public static final int VERMOEGEN_GESCHAEFT = 2;

    public static boolean isPrivateAsset(int vermoegenArt) {
        return vermoegenArt != VERMOEGEN_GESCHAEFT;
    }

    public static boolean isBusinessAsset(int vermoegenArt) {
        return vermoegenArt == VERMOEGEN_GESCHAEFT;
    }

}
