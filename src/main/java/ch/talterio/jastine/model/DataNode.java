/*
 * Reads and writes the values of a position by path, with a notify flag on each write.
 */
package ch.talterio.jastine.model;

/**
 * The tax model of a position under the names of the model nodes (ch.talterio.core.PositionModel):
 * values by path ("child(WV0_NMenge)").
 */
public interface DataNode {

    Object getValue(String path);

    void setValue(String path, Object value, boolean notify);

}
