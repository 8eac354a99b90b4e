package ch.talterio.income.table.rows;

/**
 * The income row of a bond's interest by rate (005 BondInterestRows) under the name of 010's income page.
 */
public class BondInterestRow extends ch.talterio.wertschrift.table.rows.BondInterestRows {
}
