package ch.talterio.depot.table.rows;

/**
 * Marks a row type of the 002 tables whose cells the closed entry, the CHF rate and the income-type
 * lock do not restrict: only its column rules apply (AbstractTableRow.isCellEditable).
 */
public interface ExemptEntryRow {
}
