/*
 * Holds only a static test; isEmpty leaves the question to the row itself, so a null row throws
 * NullPointerException.
 */
package ch.talterio.wertschrift;

import ch.talterio.jastine.elements.Row;

/**
 * Tests on rows of the tax-model tables.
 */
public final class RowUtil {

    private RowUtil() {
    }

    /** Whether no field of the row holds a value. */
    public static boolean isEmpty(Row row) {
        return row.isEmpty();
    }

}
