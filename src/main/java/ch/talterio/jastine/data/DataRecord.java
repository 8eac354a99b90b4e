/*
 * Builds a PositionModel over a row and adds aliases: getField and getChild both return
 * getElement's result, and acceptChanges runs normalizeData. All state stays in PositionModel;
 * these methods hold no data of their own.
 */
package ch.talterio.jastine.data;

import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Element;
import ch.talterio.jastine.elements.Row;

/**
 * The tax model of the position the entry dialog edits (PositionModel) under the name of 010's
 * income and identity pages: getField is the element of a path.
 */
public class DataRecord extends PositionModel {

    public DataRecord(Row row) {
        super(row);
    }

    public Element getField(String path) {
        return getElement(path);
    }

    /** The element of a path (getField), as the 010 edit page asks for it. */
    public Element getChild(String path) {
        return getElement(path);
    }

    /** Builds the fields of the row that nothing has read yet (normalizeData). */
    public void acceptChanges() {
        normalizeData();
    }

}
