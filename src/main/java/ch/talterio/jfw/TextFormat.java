package ch.talterio.jfw;

import java.text.MessageFormat;

/**
 * Fills the parameters {0}, {1}, ... of a pattern (MessageFormat), as the 002 tables build the paths
 * of their cells.
 */
public final class TextFormat {

    private TextFormat() {
    }

    public static String format(String pattern, Object[] params) {
        return MessageFormat.format(pattern, params);
    }

}
