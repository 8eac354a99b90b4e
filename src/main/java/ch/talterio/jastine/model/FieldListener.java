package ch.talterio.jastine.model;

import ch.talterio.jastine.elements.ColumnElement;

/**
 * A model field that is a column of a row (ColumnElement).
 */
public interface FieldListener extends ColumnElement {
}
