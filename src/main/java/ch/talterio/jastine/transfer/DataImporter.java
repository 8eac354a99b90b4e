/*
 * A subclass implements importData and calls importTable once per table, with its style and an
 * optional filter. The source table is found by name under the root, and the destination by name
 * in the record. importRows then appends and fills one destination row per accepted source row. A
 * Map in the style recurses into that row's sub-table with its own style and filter, and transfer
 * types each value by the destination column name.
 */
package ch.talterio.jastine.transfer;

import ch.talterio.jastine.model.Application;
import ch.talterio.jastine.model.DataField;
import ch.talterio.jastine.model.DataRow;
import ch.talterio.jfw.types.date.CalendarDate;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The transfer engine: takes the rows of a table of a source document (last year's data) into a
 * table of the record. The source is XML:
 * <pre>
 * &lt;DataDocument&gt;
 *   &lt;DataTable name="WV0_Wertschriften"&gt;
 *     &lt;DataRow&gt;
 *       &lt;DataElement name="WV0_NMenge"&gt;100&lt;/DataElement&gt; ...
 *       &lt;DataTable name="WM0_TblVeraenderungen"&gt;&lt;DataRow&gt;...&lt;/DataRow&gt;&lt;/DataTable&gt;
 *     &lt;/DataRow&gt; ...
 * </pre>
 * Numbers are plain decimals, yes/no 1 or 0, dates yyyy-MM-dd. The style of a table lists its
 * columns: a ColumnSpec (source and destination name), a ConstantColumn, or a Map that takes a
 * sub-table of each row ("tblName", its columns "colsToTransfer", its filter "rowChecker").
 */
public abstract class DataImporter {

    static final String TABLE = "DataTable";
    static final String ROW = "DataRow";
    static final String ELEMENT = "DataElement";

    /** Takes the source document into the record. */
    public abstract void importData(Node sourcesRoot, Application application);

    /**
     * Takes each row of the source table that the filter accepts: a new row at the end of the
     * destination table, filled by the style, then adjusted by the filter (false drops it again).
     */
    protected void importTable(Node sourcesRoot, Application application, ColumnSpec table,
            List style, RowFilter rowFilter) {
        // A Document is replaced by its root element, so callers may pass either; the table must
        // be a direct child of that root.
        if (sourcesRoot instanceof Document) {
            sourcesRoot = ((Document) sourcesRoot).getDocumentElement();
        }
        Node source = NodeValues.getChild(sourcesRoot, TABLE, table.getSourceName());
        DataTable destination = (DataTable) application.getElement(table.getName());
        // A missing source table or destination element skips the table without error.
        if (source != null && destination != null) {
            importRows(source, destination, style, rowFilter);
        }
    }

    private void importRows(Node source, DataTable destination, List style, RowFilter rowFilter) {
        for (Node node = source.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Skips text and other non-row children, and rows the filter rejects; a null filter
            // takes every row.
            if (!ROW.equals(node.getNodeName()) || rowFilter != null && !rowFilter.accepts(node)) {
                continue;
            }
            // The row is appended before it is filled, so a dropped row is removed by its current
            // index.
            DataRow row = new DataRow(destination.getTable().addRow());
            for (Object column : style) {
                // Style entries run in list order; an entry that is neither a Map nor a ColumnSpec
                // throws ClassCastException.
                if (column instanceof Map) {
                    importSubTable(node, row, (Map) column);
                } else {
                    transfer(node, row, (ColumnSpec) column);
                }
            }
            if (rowFilter != null && !rowFilter.adjustRow(node, row)) {
                destination.removeRow(row.getIndex());
            }
        }
    }

    private void importSubTable(Node node, DataRow row, Map style) {
        // The sub-table carries the same name in the source row and in the destination row.
        String name = (String) style.get("tblName");
        Node source = NodeValues.getChild(node, TABLE, name);
        DataField destination = row.getElement(name);
        if (source != null && destination instanceof DataTable) {
            importRows(source, (DataTable) destination, (List) style.get("colsToTransfer"),
                    (RowFilter) style.get("rowChecker"));
        }
    }

    /** Writes the column's source value (or constant) into the row, typed by its key. */
    private void transfer(Node node, DataRow row, ColumnSpec column) {
        String text = column instanceof ConstantColumn ? ((ConstantColumn) column).getValue()
                : NodeValues.getString(node, ELEMENT, column.getSourceName());
        // An element missing from the source leaves the destination untouched, while an empty
        // element sets null.
        if (text == null) {
            return;
        }
        String name = column.getName();
        // The type code is what follows the first underscore: WV0_NMenge gives NMenge, which is
        // read as a number. Without an underscore, indexOf gives -1, -1 + 1 is 0, and the whole
        // name counts.
        String type = name.substring(name.indexOf('_') + 1);
        Object value = text;
        if (text.isEmpty()) {
            value = null;
        } else if (type.startsWith("Dt")) {
            value = CalendarDate.parse(text, "yyyy-MM-dd", false);
        } else if (type.startsWith("N") || type.startsWith("B")) {
            // Yes/no arrives as 1 or 0 and is stored as 1.0 or 0.0; non-numeric text throws
            // NumberFormatException out of importTable.
            value = Double.valueOf(text);
        }
        row.setValue(name, value);
    }

}
