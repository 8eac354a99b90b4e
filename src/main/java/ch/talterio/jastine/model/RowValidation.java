/*
 * Checks one table row and reports the outcome as text.
 */
package ch.talterio.jastine.model;

/**
 * The check of a table row: null when the row is valid, else the message.
 */
public interface RowValidation {

    String validate();

}
