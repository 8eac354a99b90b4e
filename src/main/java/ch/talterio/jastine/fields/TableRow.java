/*
 * A table row whose cells are looked up by key.
 */
package ch.talterio.jastine.fields;

/**
 * A row of the tax model under the names of the form fields (one of ch.talterio.jastine.elements.Row).
 */
public interface TableRow {

    Field getCell(String key);

}
