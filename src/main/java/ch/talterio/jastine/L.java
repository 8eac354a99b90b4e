/*
 * Singleton reachable through three static accessors that all return the same instance. 信 wraps
 * the CodeTableProvider of the Jastine singleton in a new V on each call, and 仮 and 亾 hand on to
 * it. ğ converts each entry of a named table through jfw.W.B.of into a new list, and 俱 with its
 * two aliases builds a new Settings each time.
 */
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

    /** The configuration of the program (006 俱, 007 仾, 009 从). */
    public Settings 俱() {
        return new Settings();
    }

    public Settings 仾() {
        return 俱();
    }

    public Settings 从() {
        return 俱();
    }

    /** The configuration under the obfuscated names: Ĳ, ĭ and Ĵ its variant. */
    public static class Settings {

        public int Ĳ() {
            // Reads the variant anew from a fresh JastineRuntime Configuration on each call, so
            // nothing is cached.
            return JastineRuntime.getInstance().getConfiguration().getVariant();
        }

        public int ĭ() {
            return Ĳ();
        }

        public int Ĵ() {
            return Ĳ();
        }

    }

}
