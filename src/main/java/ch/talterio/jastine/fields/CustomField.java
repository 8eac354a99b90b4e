package ch.talterio.jastine.fields;

import ch.talterio.jastine.elements.ColumnElement;

/**
 * A form field that is a column of a row (ColumnElement).
 */
public interface CustomField extends ColumnElement {
}
