/*
 * Reads one table row of the tax model: an element by its key, and a date by its key.
 */
package ch.talterio.jastine.data;

import ch.talterio.jastine.elements.Element;
import ch.talterio.jfw.type.date.DateValue;

/**
 * A row of a table of the tax model (jastine.elements.Row) under the name of 010's income page:
 * its cells by key and the date of a cell.
 */
public interface Row {

    Element getCell(String key);

    DateValue getDate(String key);

}
