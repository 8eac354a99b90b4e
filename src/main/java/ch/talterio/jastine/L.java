package ch.talterio.jastine;

import java.util.ArrayList;
import java.util.List;

import ch.talterio.jastine.E.V;
import ch.talterio.jfw.code.CodeEntry;

/**
 * The tax-model environment (Jastine) under the obfuscated names of 006 (俓), 007 (仠) and 009
 * (亰): its code tables (信, 仮, 亾) and the entries of one table (ğ).
 */
public class L {

    private static final L INSTANCE = new L();

    public static L 俓() {
        return INSTANCE;
    }

    public static L 仠() {
        return INSTANCE;
    }

    public static L 亰() {
        return INSTANCE;
    }

    public V 信() {
        return new V(Jastine.instance().getCodeTables());
    }

    public V 仮() {
        return 信();
    }

    public V 亾() {
        return 信();
    }

    /** The entries of the named table as jfw.W.B, none when there is no such table. */
    public List<ch.talterio.jfw.W.B> ğ(String table) {
        List<ch.talterio.jfw.W.B> entries = new ArrayList<ch.talterio.jfw.W.B>();
        for (CodeEntry entry : Jastine.instance().getCodes(table)) {
            entries.add(ch.talterio.jfw.W.B.of(entry));
        }
        return entries;
    }

}
