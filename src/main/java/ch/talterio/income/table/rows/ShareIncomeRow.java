package ch.talterio.income.table.rows;

/**
 * The income row of a share's dividends (005 IncomeRows) under the name of 010's income page.
 */
public class ShareIncomeRow extends ch.talterio.tax.table.rows.IncomeRows {
}
