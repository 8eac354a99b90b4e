/*
 * Declares path-based reads, writes and listener registration; all behavior, including what
 * setValue's notify flag changes, lies with the implementing model.
 */
package ch.talterio.jastine.data;

import java.beans.PropertyChangeListener;

import ch.talterio.jastine.elements.Element;

/**
 * The tax model of a position under the names of the data nodes (ch.talterio.core.PositionModel):
 * values and elements by path ("child(WV0_NMenge)"), listeners per path or on every change.
 */
public interface DataNode {

    Object getValue(String path);

    void setValue(String path, Object value, boolean notify);

    Element getElement(String path);

    void addListener(PropertyChangeListener listener);

    void addListener(PropertyChangeListener listener, String path);

}
