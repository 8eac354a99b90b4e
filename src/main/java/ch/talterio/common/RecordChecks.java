/*
 * Tests emptiness by casting the record to Row, so a record that is not a Row throws
 * ClassCastException.
 */
package ch.talterio.common;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.model.DataRecord;

/**
 * Checks on rows of the tax model.
 */
public class RecordChecks {

    /** Whether no field of the row holds a value. */
    public static boolean isEmpty(DataRecord record) {
        return ((Row) record).isEmpty();
    }

}
