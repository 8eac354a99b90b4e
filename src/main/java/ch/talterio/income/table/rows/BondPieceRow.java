package ch.talterio.income.table.rows;

/**
 * The income row of a bond's income per piece (005 InterestRows) under the name of 010's income page.
 */
public class BondPieceRow extends ch.talterio.tax.table.rows.InterestRows {
}
