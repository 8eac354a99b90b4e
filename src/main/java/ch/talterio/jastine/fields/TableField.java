/*
 * A table field whose rows are counted and read by index.
 */
package ch.talterio.jastine.fields;

/**
 * A table of the tax model under the names of the form fields.
 */
public interface TableField extends Field {

    int getRowCount();

    TableRow getRowAt(int index);

}
