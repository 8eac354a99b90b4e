/*
 * Subclasses override accepts, adjustRow or both; DataImporter calls accepts before creating a row
 * and adjustRow after its columns and sub-tables are written.
 */
package ch.talterio.jastine.transfer;

import ch.talterio.jastine.model.DataRow;
import ch.talterio.jastine.model.RowAdjuster;

import org.w3c.dom.Node;

/**
 * Decides which source rows the transfer takes (accepts) and adjusts each taken row after its
 * columns are filled (adjustRow; false drops it). The base takes every row unchanged.
 */
public class RowFilter implements RowAdjuster {

    public boolean accepts(Node row) {
        return true;
    }

    public boolean adjustRow(Node row, DataRow dst) {
        return true;
    }

}
