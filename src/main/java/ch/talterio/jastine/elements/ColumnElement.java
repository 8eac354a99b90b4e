package ch.talterio.jastine.elements;

/**
 * Marks an element that is a column of a table row.
 */
public interface ColumnElement {
}
