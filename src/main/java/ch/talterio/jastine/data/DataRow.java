package ch.talterio.jastine.data;

import ch.talterio.jastine.elements.Element;

/**
 * A row of a table of the tax model (ch.talterio.jastine.elements.Row) under the names of the data
 * nodes.
 */
public interface DataRow {

    Element getElement(String key);

    ch.talterio.jfw.types.dates.CalendarDate getDate(String key);

}
