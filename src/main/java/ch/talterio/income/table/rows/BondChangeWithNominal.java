package ch.talterio.income.table.rows;

/**
 * The change row of a bond of kind 5 (005 BondChangeRowsWithCheck) under the name of 010's edit page.
 */
public class BondChangeWithNominal extends ch.talterio.securities.table.rows.BondChangeRowsWithCheck {
}
