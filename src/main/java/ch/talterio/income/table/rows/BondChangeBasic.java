package ch.talterio.income.table.rows;

/**
 * The change row of a bond (005 SecurityChangeRows) under the name of 010's edit page.
 */
public class BondChangeBasic extends ch.talterio.tax.table.rows.SecurityChangeRows {
}
