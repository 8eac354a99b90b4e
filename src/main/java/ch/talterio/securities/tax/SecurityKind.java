package ch.talterio.securities.tax;

import ch.talterio.jastine.Jastine;
import ch.talterio.jastine.data.CodeTable;
import ch.talterio.jfw.code.CodeEntry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Lookups for the security kind ("Wertschriftenart") and its DA1 variants.
 */
public class SecurityKind {

    /**
     * Return the text of the given code in the code table of the given security kind.
     */
    public static String getTypeText(int kind, int code) {
        String tableName = null;

        // Each kind maps to its own code table, and the DA1 kinds 5 and 6 use separate tables.
        switch (kind) {
        case 5:
            tableName = "WertschriftArtAktienDA1";
            break;
        case 3:
            tableName = "WertschriftArtObligationen";
            break;
        case 4:
            tableName = "WertschriftArtAndere";
            break;
        case 2:
            tableName = "WertschriftArtAktien";
            break;
        case 6:
            tableName = "WertschriftArtAndereDA1";
            break;
        }

        CodeTable table = Jastine.instance().getCodeTables().getTable(tableName);
        CodeEntry entry = null;
        if (table != null) {
            entry = table.getFromKey(code);
        }
        return entry != null ? entry.getText() : "";
    }

    /**
     * Return the security kind whose constants contain the code.
     */
    public static int getTypeCode(int kind) {
        // The classes are checked in this order and the first that declares the code wins. A code
        // declared in several classes therefore maps to the earliest kind, and 0 means no class
        // declares it.
        if (hasMatchingConstant(kind, ShareTypes.class))
            return 2;
        else if (hasMatchingConstant(kind, OtherTypes.class))
            return 4;
        else if (hasMatchingConstant(kind, BondTypes.class))
            return 3;
        else if (hasMatchingConstant(kind, ShareDa1Types.class))
            return 5;
        else if (hasMatchingConstant(kind, OtherDa1Types.class))
            return 6;
        else
            return 0;
    }

    /**
     * Checks whether the class declares a public static final int constant with the given value.
     */
    public static boolean hasMatchingConstant(int code, Class<?> constants) {
        // Only public static final int fields count. Other constants with an equal value are
        // ignored.
        Field[] declaredFields = constants.getDeclaredFields();
        for (Field field : declaredFields) {
            int fieldModifiers = field.getModifiers();
            if (Modifier.isPublic(fieldModifiers) && Modifier.isStatic(fieldModifiers)
                    && Modifier.isFinal(fieldModifiers) && field.getType() == Integer.TYPE)
                try {
                    // For a static field the argument of getInt is ignored, so passing the field
                    // itself reads the constant.
                    if (field.getInt(field) == code) {
                        return true;
                    }
                } catch (IllegalArgumentException e) {
                    // A failing read ends the search at once with false, and later fields are not
                    // checked.
                    return false;
                } catch (IllegalAccessException e) {
                    return false;
                }
        }
        return false;
    }

}
