/*
 * Builds a PositionModel over a row and exposes two of its calls under other names:
 * addPropertyChangeListener registers through addListener, and getField returns getElement's
 * result.
 */
package ch.talterio.jastine.data;

import ch.talterio.core.PositionModel;
import ch.talterio.jastine.elements.Row;

/**
 * The tax model of the position the entry dialog edits under the name of the 003 yield form.
 */
public class DataTree extends PositionModel {

    public DataTree(Row row) {
        super(row);
    }

    // === The 003 tax-value controller
    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        addListener(listener);
    }

    public ch.talterio.jastine.elements.Element getField(String path) {
        return getElement(path);
    }

}
