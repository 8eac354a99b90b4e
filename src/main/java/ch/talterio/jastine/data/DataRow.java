/*
 * Declares element and date access by key on a table row.
 */
package ch.talterio.jastine.data;

import ch.talterio.jastine.elements.Element;

/**
 * A row of a table of the tax model (ch.talterio.jastine.elements.Row) under the names of the data
 * nodes.
 */
public interface DataRow {

    Element getElement(String key);

    ch.talterio.jfw.types.dates.CalendarDate getDate(String key);

    // === 002 tables (AbstractTableRow)
    /** The row is marked as no entry: no field holds a value, so its cells pass the check (005 isRowBlank). */
    default boolean isFlagged() {
        // Works only when the implementation is an elements.Row; any other class throws
        // ClassCastException here.
        return ((ch.talterio.jastine.elements.Row) this).isEmpty();
    }

}
