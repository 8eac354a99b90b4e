package ch.talterio.securities.table.rows;

import ch.talterio.tax.table.rows.SecurityChangeRows;

/**
 * The changes of a bond whose rows taken over from the prior year are locked, under the name of
 * the dialog: the rows of SecurityChangeRows.
 */
public class BondChangeRowsWithCheck extends SecurityChangeRows {
}
