/*
 * Lets form-field rows be checked as tax model rows: a TableRow is cast to a model Row, and an
 * empty Row is skipped.
 */
package ch.talterio.util;

import ch.talterio.jastine.elements.Row;
import ch.talterio.jastine.fields.TableRow;

/**
 * Checks on rows of the tax model under the names of the form fields.
 */
public class Rows {

    /** An empty row is skipped. */
    public static boolean isSkipped(TableRow row) {
        return ((Row) row).isEmpty();
    }

}
