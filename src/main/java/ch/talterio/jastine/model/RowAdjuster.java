/*
 * Called once for each transferred row, with its source node and the filled row.
 */
package ch.talterio.jastine.model;

import org.w3c.dom.Node;

/**
 * Adjusts a row that the transfer has just filled from its source node; false drops the row.
 */
public interface RowAdjuster {

    boolean adjustRow(Node row, DataRow dst);

}
