/*
 * Fills placeholders by plain text replacement instead of MessageFormat.
 */
package ch.talterio.jfw;

/**
 * Fills the parameters {0}, {1}, ... of a pattern with the parameters as they print (no number
 * grouping), as the 002 tables build the paths of their cells ("rowAt[{0}].child({1})").
 */
public final class TextFormat {

    private TextFormat() {
    }

    public static String format(String pattern, Object[] params) {
        String text = pattern;
        for (int i = 0; params != null && i < params.length; i++) {
            // Example: 'rowAt[{0}].child({1})' with 3 and 5 gives 'rowAt[3].child(5)'. Null params
            // leave the pattern unchanged, and a null element prints as 'null'. Replacements run
            // in order, so a parameter whose text holds '{1}' gets that placeholder filled too.
            text = text.replace("{" + i + "}", String.valueOf(params[i]));
        }
        return text;
    }

}
