/*
 * Checks one table cell and reports the outcome as text.
 */
package ch.talterio.jastine.model;

/**
 * The check of a table cell: null when the cell is valid, else the message.
 */
public interface CellValidation {

    String validate();

}
