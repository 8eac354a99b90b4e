package ch.talterio.income.table.rows;

/**
 * The income row of a DA-1 share (005 ForeignIncomeRows) under the name of 010's income page.
 */
public class ShareDaRow extends ch.talterio.tax.table.rows.ForeignIncomeRows {
}
