/*
 * Gives access to the elements of a position's model by path.
 */
package ch.talterio.jastine.model;

/**
 * The tax model of a position as a document (ch.talterio.core.PositionModel): its elements by key
 * or path.
 */
public interface Document {

    ch.talterio.jastine.elements.Element getElement(String path);

}
