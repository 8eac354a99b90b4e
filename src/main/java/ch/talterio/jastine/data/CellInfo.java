package ch.talterio.jastine.data;

/**
 * The check of a table cell (jastine.model.CellValidation) under the name of the 002 table model.
 */
public interface CellInfo extends ch.talterio.jastine.model.CellValidation {
}
