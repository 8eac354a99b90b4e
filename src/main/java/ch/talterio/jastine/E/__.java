package ch.talterio.jastine.E;

import ch.talterio.jastine.elements.ColumnElement;

/**
 * ColumnElement under the obfuscated name of 011_B: an element that is a column of a row.
 */
public interface __ extends ColumnElement {
}
