/*
 * Reads integer settings from AppContext afresh on every call. getValuationMode is a second name
 * for the variant.
 */
package ch.talterio.jastine;

import ch.talterio.core.AppContext;

/**
 * The variant of the tax model the program runs in, from the settings (wv.properties):
 * "variant" (2 asks for the book value of every position) and "codeType" (2: the values taken
 * over from the original can neither be changed nor deleted).
 */
public class Configuration {

    public int getVariant() {
        return setting("variant");
    }

    public int getCodeType() {
        return setting("codeType");
    }

    private static int setting(String key) {
        String value = AppContext.getInstance().getSetting(key);
        // A missing or blank setting gives 1, and " 2 " gives 2 after trimming. A value that is
        // not an integer throws NumberFormatException.
        return value == null || value.trim().length() == 0 ? 1 : Integer.parseInt(value.trim());
    }

    /** The variant under the name of the 003 tax-value controller. */
    public int getValuationMode() {
        return getVariant();
    }

}
