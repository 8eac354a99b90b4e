/*
 * Copies a CodeEntry into a B and reads its fields back through one-letter accessors; of avoids a
 * copy when the entry already is a B.
 */
package ch.talterio.jfw.W;

import ch.talterio.jfw.code.CodeEntry;

/**
 * An entry of a code table (CodeEntry) under the obfuscated names of 006: A the code as object,
 * B the short text, C the code, E the text.
 */
public class B extends CodeEntry {

    public B(CodeEntry entry) {
        super(entry.getCode(), entry.getShortText(), entry.getText());
    }

    /** The entry of a code table as this type; null for none. */
    public static B of(CodeEntry entry) {
        // Null stays null and a B comes back as the same object, so only entries of other types
        // are copied.
        return entry == null ? null : entry instanceof B ? (B) entry : new B(entry);
    }

    public Object A() {
        return Integer.valueOf(getCode());
    }

    public String B() {
        return getShortText();
    }

    public int C() {
        return getCode();
    }

    public String E() {
        return getText();
    }

}
